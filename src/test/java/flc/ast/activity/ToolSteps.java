/*
 * Helpers that walk the Tool tab's recognition and translation screens the way a user would, built
 * on the SignIn taps and waits. camera opens the camera screen, and shoot feeds it a picture and
 * confirms it. answered waits for the loading dialog, and result and translated chain these into
 * one step each.
 */
package flc.ast.activity;

import static flc.ast.SignIn.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.factory.BitmapReadyCallback;
import flc.ast.factory.IdCameraActivity;
import yzmy.sjdy.nuom.R;

/** A user's steps on the Tool tab's screens, for the tests of text recognition and translation. */
class ToolSteps {

    /** A white picture with the lines in black, as the camera would give it. */
    static Bitmap page(String... lines) {
        Bitmap bmp = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(60);
        // Baselines start at y 680 and step down 100 per line, 60 from the left. With no lines the
        // page stays plain white, a picture with nothing to recognise.
        for (int i = 0; i < lines.length; i++) c.drawText(lines[i], 60, 680 + 100 * i, p);
        return bmp;
    }

    /** Camera and media access granted; the Tool tab's text recognition opens the camera. */
    static IdCameraActivity camera(boolean login) {
        // Granted before the home screen starts, so every step below runs with camera and media
        // access in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        HomeActivity home = Launcher.start();
        // login is optional, so the gate tests can start logged out.
        if (login) login("13800000006");
        tap(home.findViewById(R.id.ivTool));
        tap(home.findViewById(R.id.ivRec));
        return next();
    }

    /** The camera takes the picture (its bitmap callback), the user confirms it. */
    static void shoot(IdCameraActivity camera, Bitmap shot) {
        // Calls the callback directly instead of taking a real photo; ivRight is then the confirm
        // tap.
        new BitmapReadyCallback(camera).onBitmapReady(shot);
        tap(camera.findViewById(R.id.ivRight));
    }


    static RecognizeResultActivity result(boolean login, String... lines) {
        IdCameraActivity camera = camera(login);
        shoot(camera, page(lines));
        return answered(next());
    }

    /** Translate tapped on the result screen; the gate lets it pass; the translation answers. */
    static TransferResultActivity translated(RecognizeResultActivity result) {
        tap(result.findViewById(R.id.transferClickCb));
        return answered(next());
    }

    /** Waits for the translation in the background to answer (the loading dialog closes). */
    static <A> A answered(A screen) {
        // Only the latest dialog is checked, so the step before must have shown a loading dialog.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
