/*
 * Runs the splash screen, which chooses one of four ad platforms from the app configuration. It
 * registers that platform's stat proxy and splash helper app-wide, then initializes its SDK. The
 * SDK callback loads the splash ad using the chosen config's splash id. Agreeing to the user terms
 * triggers the application's deferred initialization, and leaving the splash opens HomeActivity
 * unless the app is only returning to the foreground.
 */
package flc.ast;

import android.content.Intent;

import stark.ad.gromore.GroMoreSplashAdHelper;
import stark.ad.gromore.GroMoreStatProxy;
import stark.common.adbd.BdSplashAdHelper;
import stark.common.adbd.BdStatProxy;
import stark.common.adhw.HwSplashAdHelper;
import stark.common.adhw.HwStatProxy;
import stark.common.adks.KsSplashAdHelper;
import stark.common.adks.KsStatProxy;
import stark.common.basic.event.EventStatProxy;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.StatProxy;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.core.splash.SplashAdHelper;
import stark.common.core.splash.SplashAdManager;

import yzmy.sjdy.nuom.R;

public class SplashActivity extends ADBaseSplashActivity {

    @Override
    public void onUserTermsAgree() {
        // The base agreement handling runs first, and then the application-level setup that waits
        // on agreement.
        super.onUserTermsAgree();
        ((App) getApplication()).initAfterTermsAgree();
    }

    /**
     * Also acts as a run-once guard: after it is set, onAppConfig returns at once, so SDK setup
     * and the ad load happen at most once per instance.
     */
    public AppConfigManager.ADConfig config;

    @Override
    public int getSplashLogoId() {
        return R.mipmap.ic_logo;
    }

    @Override
    public void onAppConfig(boolean isDataObtained) {
        if (config != null) return;

        StatProxy statProxy = null;
        SplashAdHelper splashHelper = null;
        // Types 4, 3 and 2 select Hw, Ks and GroMore. Any other value falls through to Bd. Each
        // branch sets the config, proxy and helper together so all three belong to one platform.
        switch (AppConfigManager.getInstance().getAdPlatformType()) {
            case 4:
                config = AppConfigManager.getInstance().getHwAdConfig();
                statProxy = HwStatProxy.Holder.INSTANCE;
                splashHelper = new HwSplashAdHelper();
                break;
            case 3:
                config = AppConfigManager.getInstance().getKsAdConfig();
                statProxy = KsStatProxy.Holder.INSTANCE;
                splashHelper = new KsSplashAdHelper();
                break;
            case 2:
                config = AppConfigManager.getInstance().getGroMoreAdConfig();
                statProxy = GroMoreStatProxy.Holder.INSTANCE;
                splashHelper = new GroMoreSplashAdHelper();
                break;
            default:
                config = AppConfigManager.getInstance().getBdAdConfig();
                statProxy = BdStatProxy.Holder.INSTANCE;
                splashHelper = new BdSplashAdHelper();
                break;

        }

        if (config == null) { // 没有配置时使用默认广告id
            config = new AppConfigManager.ADConfig("APP_ID_PLACEHOLDER", "AD_ID_PLACEHOLDER_1", "AD_ID_PLACEHOLDER_2",
                "AD_ID_PLACEHOLDER_3", "AD_ID_PLACEHOLDER_4", "AD_ID_PLACEHOLDER_5",
                "");
            config.setLowestSplashId("");

        }
        // The proxy is registered and debug is turned off before the SDK starts.
        EventStatProxy.getInstance().setStatProxy(statProxy);
        EventStatProxy.getInstance().enableDebug(false);
        // Stored on the shared manager before initSdk, so the helper is already set when the
        // callback calls loadSplashAd.
        SplashAdManager.Holder.INSTANCE.splashAdHelper = splashHelper;
        statProxy.initSdk(getApplicationContext(), config, new StatProxy.SdkInitCallback() {

            @Override
            public void onPlatformSDKReady(boolean isSuccess) {
                // Runs whether isSuccess is true or false, using the splash id of the config
                // chosen above.
                loadSplashAd(config.idSplash());
            }
        });
    }

    @Override
    public void goToMainActivity() {
        // When the activity is shown because the app returned to the foreground, no new
        // HomeActivity is started. The base goToMainActivity still runs in both cases.
        if (!isBackToForeground) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.goToMainActivity();
    }
}
