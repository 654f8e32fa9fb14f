/*
 * Loads the web page passed in the "path" extra into a WebView and lets the user print it with the
 * system print service after a pay step. The button passes a PrintWebPayCallback to
 * UserSysEventProxy's payEvent. clickPrint, which builds the print job from the WebView, is
 * private and is reached from outside only through runClickPrint.
 */
package flc.ast.activity;

import app.callback.PrintWebPayCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.hjq.bar.TitleBar;

import flc.ast.R;
import flc.ast.databinding.ActivityPrintWebBinding;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * 网页打印
 */
public class PrintWebActivity extends BaseTitleBarActivity<ActivityPrintWebBinding> {

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PrintWebActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    // Accessors used by the click listener and the pay callback
    public static void runStartPay(PrintWebActivity activity, View view) {
        activity.startPay(view);
    }

    public static void runClickPrint(PrintWebActivity activity) {
        activity.clickPrint();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_print_web;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        String webPath = getIntent().getStringExtra("path");
        // Without a path the method stops here, so the WebView gets no client and no page and the
        // button gets no listener.
        if (TextUtils.isEmpty(webPath)) return;

        mDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Non-http(s) schemes go to an external VIEW intent, and a missing handler only
                // prints the trace. http(s) URLs are loaded explicitly.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });
        //开启JavaScript支持
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        //加载网站
        mDataBinding.webView.loadUrl(webPath);
        // The button leads to the pay flow, not straight to printing.
        mDataBinding.button.setOnClickListener(v -> startPay(v));
    }

    @NonNull
    @Override
    public TitleBar getTitleBar() {
        return mDataBinding.titleBar;
    }

    /**
     * payEvent receives this activity and the callback; what follows the payment is decided by
     * PrintWebPayCallback.
     */
    private void startPay(View v) {
        UserSysEventProxy.getInstance().payEvent(this, new PrintWebPayCallback(this));
    }

    /**
     * Prints what the WebView currently holds as a job named "web", passing no print attributes.
     */
    private void clickPrint() {
        //创建打印的任务名
        String jobName = "web";
        //获取打印管理器
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        //创建一个打印适配器
        PrintDocumentAdapter printAdapter = mDataBinding.webView.createPrintDocumentAdapter(jobName);
        //发起打印请求，第一个参数：请求任务的描述 第二个：上一步创建的打印适配器 第三个：打印的属性
        printManager.print(jobName, printAdapter, null);
    }

}
