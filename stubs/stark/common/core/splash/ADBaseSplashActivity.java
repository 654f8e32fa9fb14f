/*
 * Stand-in for the stark framework's ADBaseSplashActivity: shows the app logo; on the first run asks
 * the user to agree to the terms and privacy policy (remembered; disagree closes the app); once
 * agreed, on every start calls onUserTermsAgree, then onAppConfig when the app config is settled,
 * and loadSplashAd shows the splash ad of the installed helper and ends in goToMainActivity.
 */
package stark.common.core.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import yzmy.sjdy.nuom.R;

public abstract class ADBaseSplashActivity extends Activity {

    private static final String KEY_AGREED = "terms_agreed";

    /** True when the splash was opened on a return to the app (intent extra "isBackToForeground"). */
    public boolean isBackToForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBackToForeground = getIntent().getBooleanExtra("isBackToForeground", false);
        ImageView logo = new ImageView(this);
        logo.setScaleType(ImageView.ScaleType.CENTER);
        logo.setImageResource(getSplashLogoId());
        setContentView(logo);
        SharedPreferences sp = getSharedPreferences("stk_splash", MODE_PRIVATE);
        if (isTermsAgreed(this)) {
            onUserTermsAgree();
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.stk_terms_title).setMessage(R.string.stk_terms_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.stk_agree, (d, w) -> {
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    onUserTermsAgree();
                })
                .setNegativeButton(R.string.stk_disagree, (d, w) -> finish())
                .show();
    }

    /** Whether the user agreed to the terms on an earlier start. */
    public static boolean isTermsAgreed(Context context) {
        return context.getSharedPreferences("stk_splash", MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public abstract int getSplashLogoId();

    /** Called on each start once the terms are agreed. The app config follows (none is fetched here). */
    public void onUserTermsAgree() {
        getWindow().getDecorView().post(() -> onAppConfig(false));
    }

    /** isDataObtained: whether the app config came from the server. */
    public abstract void onAppConfig(boolean isDataObtained);

    public void loadSplashAd(String adId) {
        SplashAdManager.Holder.INSTANCE.splashAdHelper.showSplashAd(this, adId, this::goToMainActivity);
    }

    public void goToMainActivity() {
        finish();
    }
}
