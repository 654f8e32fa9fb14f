package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application named in the manifest.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

    /**
     * The setup that waits until the user has agreed to the terms (SplashActivity calls it).
     */
    public void initAfterTermsAgree() {
        // TODO(integrator): register new com.valtaza.usersysui.lib.event.UserSysEventImpl(templateType) with
        // UserSysEventProxy once both compile (UserSysEventImpl is excluded in the fw branch).
    }
}
