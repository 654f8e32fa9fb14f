/*
 * Stand-in for the GroMore splash ad of the stark framework: no ad SDK here, so no ad shows and
 * the splash goes straight on.
 */
package stark.ad.gromore;

import android.app.Activity;

import stark.common.core.splash.SplashAdHelper;

public class GroMoreSplashAdHelper implements SplashAdHelper {

    @Override
    public void showSplashAd(Activity activity, String adId, Runnable onEnd) {
        onEnd.run();
    }
}
