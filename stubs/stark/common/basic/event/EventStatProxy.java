/*
 * Stand-in for the stark framework's EventStatProxy: the app's hooks for usage statistics and the
 * ad slots of a screen. The stat/ad SDKs are not part of this build: the hooks count nothing and
 * show nothing.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

import stark.common.core.event.StatProxy;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void setStatProxy(StatProxy statProxy) {
    }

    public void enableDebug(boolean debug) {
    }

    /** disable: no stats and no ad slots (e.g. for VIP users). */
    public void statDisable(boolean disable) {
    }

    public void statLaunch(Activity activity) {
    }

    /** Ad slot 1 of a screen in container: no ad SDK here, so it stays empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Ad slot 5 of a screen in container: stays empty, as statEvent1. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
