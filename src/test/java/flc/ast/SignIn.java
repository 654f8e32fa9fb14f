package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * For tests: signs a user in through UserApi with the code the app-server stand-in made, makes a user VIP, and
 * small steps a user takes. Call after Launcher.start() (which starts the server).
 */
public class SignIn {

    /** Runs the main looper until the condition holds (requests answer on the main thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while (!done.getAsBoolean());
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

    /** A tap a second after the last one (the app drops fast repeated taps). */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the activity the app started last, as the phone would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The text of the last toast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
