/*
 * Stand-in for the stark framework's IThirdLoginProxy: third-party sign-in.
 */
package stark.common.basic.event.thirdlogin;

import android.app.Activity;

import java.util.Map;

public interface IThirdLoginProxy {

    boolean supportThirdLogin();

    void login(Activity activity, ThirdPlatformType type, ILoginCallback callback);

    interface ILoginCallback {
        void onFailure(int code, String msg);

        void onSuccess(boolean isNew, Map<String, Object> thirdInfoMap);
    }
}
