package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.UserApi;
import com.valtaza.usersys.lib.user.bean.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * For tests: signs a user in through UserApi with the code the app-server stand-in made, makes a user VIP, and
 * the steps a user takes. Call after Launcher.start() (which starts the server).
 */
public class SignIn {

    /** Lets time pass until the condition holds: frames, posted work, worker threads and requests. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** Gets a code for the phone, logs in with it and returns the user kept by the app. */
    public static User login(String phone) {
        UserApi api = UserModule.userApi();
        boolean[] got = {false};
        api.getVerifyCode(null, phone, (code, msg, ok) -> got[0] = true);
        await(() -> got[0]);
        api.registerLoginByCode(null, phone, AppServer.code(phone), (code, msg, user) -> got[0] = false);
        await(() -> !got[0]);
        return api.getUser();
    }

    /** Makes the user of this phone VIP on the server and lets the app read it back. */
    public static User vip(String phone) {
        AppServer.makeVip(phone);
        boolean[] got = {false};
        UserModule.userApi().getUserInfo(null, (code, msg, user) -> got[0] = true);
        await(() -> got[0]);
        return UserModule.userApi().getUser();
    }

    /** Lets a moment pass: posted work and frames run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap a moment after the last one (the app drops fast repeated taps). */
    public static void tap(View view) {
        idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the confirm dialog's positive button. */
    public static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
    }

    /** The class of the activity started last (by any screen), taken off the list; null if none. */
    public static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Shows the activity the app started last, as the phone would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        Class<A> cls = (Class<A>) ReflectionHelpers.loadClass(SignIn.class.getClassLoader(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the last toast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
