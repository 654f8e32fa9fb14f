/*
 * Stand-in for the Kuaishou ad/stat SDK set-up of the stark framework: the SDK is not part of
 * this build, so set-up reports ready at once.
 */
package stark.common.adks;

import android.content.Context;

import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.StatProxy;

public class KsStatProxy implements StatProxy {

    @Override
    public void initSdk(Context context, AppConfigManager.ADConfig config, SdkInitCallback callback) {
        callback.onPlatformSDKReady(true);
    }

    public static class Holder {
        public static final KsStatProxy INSTANCE = new KsStatProxy();
    }
}
