/*
 * Sets up the process. The blankj utilities are initialised on every start, and the user-system
 * event hook is installed at once when the terms were agreed earlier, or later through
 * initAfterTermsAgree.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.valtaza.usersysui.lib.base.UsuTemplateType;
import com.valtaza.usersysui.lib.event.UserSysEventImpl;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The application named in the manifest.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the terms check so the utilities hold the application on every start, agreed
        // or not.
        Utils.init(this);
        // Android may restore a later process straight into a screen past the splash
        if (ADBaseSplashActivity.isTermsAgreed(this)) initAfterTermsAgree();
    }

    /**
     * The setup that waits until the user has agreed to the terms (SplashActivity calls it, and onCreate on a
     * start after the agreement).
     */
    public void initAfterTermsAgree() {
        UserSysEventProxy.getInstance().setUserSysEvent(new UserSysEventImpl(UsuTemplateType.TYPE_0.ordinal()));
    }
}
