package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.UserApi;
import com.valtaza.usersys.lib.user.bean.User;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * For tests: signs a user in through UserApi with the code the app-server stand-in made, and makes a user VIP.
 * Call after Launcher.start() (which starts the server).
 */
public class SignIn {

    /** Runs the main looper until the condition holds (requests answer on the main thread). */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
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
}
