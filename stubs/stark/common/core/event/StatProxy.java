/*
 * Stand-in for the stark framework's StatProxy: the set-up of one ad/stat platform's SDK.
 */
package stark.common.core.event;

import android.content.Context;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Readiness comes back through SdkInitCallback as a success flag.
 */
public interface StatProxy {

    void initSdk(Context context, AppConfigManager.ADConfig config, SdkInitCallback callback);

    interface SdkInitCallback {
        void onPlatformSDKReady(boolean isSuccess);
    }
}
