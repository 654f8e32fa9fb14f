/*
 * Stand-in for the Kuaishou splash ad of the stark framework: no ad SDK here, so no ad shows and
 * the splash goes straight on.
 */
package stark.common.adks;

import android.app.Activity;

import stark.common.core.splash.SplashAdHelper;

public class KsSplashAdHelper implements SplashAdHelper {

    @Override
    public void showSplashAd(Activity activity, String adId, Runnable onEnd) {
        onEnd.run();
    }
}
