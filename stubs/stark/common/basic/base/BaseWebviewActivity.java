/*
 * Stand-in for the stark framework's BaseWebviewActivity: a screen that shows one web page, the
 * app's privacy policy, terms, purchase notes (HTML in assets) or the feedback page (its URL is the
 * system property stark.feedback.url, else the asset page feedback.html).
 */
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebviewActivity extends Activity {

    private static final String ASSET = "file:///android_asset/";

    public static void openFeedback(Context context) {
        open(context, System.getProperty("stark.feedback.url", ASSET + "feedback.html"));
    }

    public static void openAssetPrivacy(Context context) {
        open(context, ASSET + "privacy.html");
    }

    public static void openAssetTerms(Context context) {
        open(context, ASSET + "terms.html");
    }

    public static void openBuyKnown(Context context) {
        open(context, ASSET + "buy_known.html");
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(context, BaseWebviewActivity.class).putExtra("url", url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) mWebView.goBack();
        else super.onBackPressed();
    }
}
