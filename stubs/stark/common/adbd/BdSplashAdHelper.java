/*
 * Stand-in for the Baidu splash ad of the stark framework: no ad SDK here, so no ad shows and
 * the splash goes straight on.
 */
package stark.common.adbd;

import android.app.Activity;

import stark.common.core.splash.SplashAdHelper;

public class BdSplashAdHelper implements SplashAdHelper {

    @Override
    public void showSplashAd(Activity activity, String adId, Runnable onEnd) {
        onEnd.run();
    }
}
