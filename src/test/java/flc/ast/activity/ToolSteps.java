package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import flc.ast.factory.BitmapReadyCallback;
import flc.ast.factory.IdCameraActivity;
import yzmy.sjdy.nuom.R;

/** A user's steps on the Tool tab's screens, for the tests of text recognition and translation. */
class ToolSteps {

    /** Waits a moment as a user does (quick repeat taps are dropped) and taps. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(Activity from) {
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        assertEquals(screen.getName(), started(from));
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A white picture with the lines in black, as the camera would give it. */
    static Bitmap page(String... lines) {
        Bitmap bmp = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(60);
        for (int i = 0; i < lines.length; i++) c.drawText(lines[i], 60, 680 + 100 * i, p);
        return bmp;
    }

    /** Camera and media access granted; the Tool tab's text recognition opens the camera. */
    static IdCameraActivity camera(boolean login) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        HomeActivity home = Launcher.start();
        if (login) SignIn.login("13800000006");
        tap(home.findViewById(R.id.ivTool));
        tap(home.findViewById(R.id.ivRec));
        return next(home, IdCameraActivity.class);
    }

    /** The camera takes the picture (its bitmap callback), the user confirms it. */
    static void shoot(IdCameraActivity camera, Bitmap shot) {
        new BitmapReadyCallback(camera).onBitmapReady(shot);
        tap(camera.findViewById(R.id.ivRight));
    }

    /** Waits for the recognition in the background to answer (the loading dialog closes). */
    static RecognizeResultActivity recognised(RecognizeResultActivity screen) {
        SignIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    static RecognizeResultActivity result(boolean login, String... lines) {
        IdCameraActivity camera = camera(login);
        shoot(camera, page(lines));
        return recognised(next(camera, RecognizeResultActivity.class));
    }

    /** Translate tapped on the result screen; the gate lets it pass. */
    static TransferResultActivity translated(RecognizeResultActivity result) {
        tap(result.findViewById(R.id.transferClickCb));
        TransferResultActivity screen = next(result, TransferResultActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
