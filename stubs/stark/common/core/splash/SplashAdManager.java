/*
 * Stand-in for the stark framework's SplashAdManager: holds the splash ad helper of the chosen
 * ad platform.
 */
package stark.common.core.splash;

public class SplashAdManager {

    public SplashAdHelper splashAdHelper;

    public static class Holder {
        public static final SplashAdManager INSTANCE = new SplashAdManager();
    }
}
