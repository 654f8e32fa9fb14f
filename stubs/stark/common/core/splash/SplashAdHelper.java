/*
 * Stand-in for the stark framework's SplashAdHelper: shows one platform's splash ad and says when
 * it is over.
 */
package stark.common.core.splash;

import android.app.Activity;

public interface SplashAdHelper {

    /** Shows the splash ad adId in activity; onEnd runs when it is closed, skipped or failed. */
    void showSplashAd(Activity activity, String adId, Runnable onEnd);
}
