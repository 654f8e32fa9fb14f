/*
 * Stand-in for the stark framework's ThirdLoginProxy and the platform sign-in SDKs (not served): it
 * answers at once with a third-party identity of this device (an id made once and kept in prefs),
 * as a new account, so the app goes on to bind a phone number on its server.
 */
package stark.common.basic.event.thirdlogin;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ThirdLoginProxy implements IThirdLoginProxy {

    private static final ThirdLoginProxy sInstance = new ThirdLoginProxy();

    public static ThirdLoginProxy getInstance() {
        return sInstance;
    }

    @Override
    public boolean supportThirdLogin() {
        return true;
    }

    @Override
    public void login(Activity activity, ThirdPlatformType type, ILoginCallback callback) {
        SharedPreferences sp = activity.getSharedPreferences("thirdLogin", Activity.MODE_PRIVATE);
        String uid = sp.getString(type.name(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(type.name(), uid).apply();
        }
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid);
        info.put("nickName", type.name().toLowerCase() + "_" + uid.substring(0, 6));
        info.put("headUrl", "");
        info.put("thirdPlatformType", type);
        callback.onSuccess(true, info);
    }
}
