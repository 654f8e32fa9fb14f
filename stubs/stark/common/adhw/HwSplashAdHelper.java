/*
 * Stand-in for the Huawei splash ad of the stark framework: no ad SDK here, so no ad shows and
 * the splash goes straight on.
 */
package stark.common.adhw;

import android.app.Activity;

import stark.common.core.splash.SplashAdHelper;

public class HwSplashAdHelper implements SplashAdHelper {

    @Override
    public void showSplashAd(Activity activity, String adId, Runnable onEnd) {
        onEnd.run();
    }
}
