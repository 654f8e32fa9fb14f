/*
 * One WebViewClient serves three kinds of host, picked by type: 0 for PrintWebActivity, 1 for
 * WebH5PayActivity, and 2 for a WebPayHolder whose payManager is an H5PayManager. Each callback
 * switches on type, and types a callback does not list fall to the stock WebViewClient behaviour.
 * The String form of shouldOverrideUrlLoading is the exception: it treats every type other than 0
 * and 1 as a pay holder. In type 2 paths the callback locks the H5PayManager while it logs and
 * reads or sets its fields, so page, error and navigation callbacks touch that shared state one at
 * a time. Type 2 also serves cached page files from LocalWebPayManager.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayActivity;
import com.valtaza.usersyspay.lib.WebH5PayActivity;

import flc.ast.activity.PrintWebActivity;

import h5pay.H5PayManager;
import h5pay.WebPayHolder;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import localweb.LocalWebPayManager;
import localweb.LocalWebPayManagerHolder;

import task.UiTask;

import trace.TraceContext;

import util.CommonUtils;
import util.ErrorRecorder;
import util.EventLogUtils;

public final class MultiWebViewClient extends WebViewClient {
    /**
     * Picks the branch in every callback. The host is cast to a concrete class on each call, so
     * type and host must be passed as a matching pair or the cast throws ClassCastException.
     */
    public final int type;
    public final KeyEvent.Callback host;

    public MultiWebViewClient(KeyEvent.Callback host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (this.type) {
            case 2:
                WebPayHolder webPayHolder = (WebPayHolder) this.host;
                H5PayManager h5PayManager = (H5PayManager) webPayHolder.payManager;
                synchronized (h5PayManager) {
                    // Logs the load end with elapsed time and formatted url, marks the page
                    // loaded, and shows the refresh button, all under the manager's lock.
                    EventLogUtils.logEvent(h5PayManager.eventLog, "biz", "h5ldd", SystemClock.elapsedRealtime() + "|" + EventLogUtils.formatUrl(str));
                    h5PayManager.onPageLoaded();
                    webPayHolder.getRefreshButton().setVisibility(0);
                }
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.type) {
            case 2:
                H5PayManager h5PayManager = (H5PayManager) ((WebPayHolder) this.host).payManager;
                synchronized (h5PayManager) {
                    EventLogUtils.logEvent(h5PayManager.eventLog, "biz", "h5ld", SystemClock.elapsedRealtime() + "|" + EventLogUtils.formatUrl(str));
                    if (!TextUtils.isEmpty(str) && !str.endsWith(".apk")) {
                        h5PayManager.onPageLoaded();
                    }
                }
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String failingUrl) {
        switch (this.type) {
            case 2:
                WebPayHolder webPayHolder = (WebPayHolder) this.host;
                H5PayManager h5PayManager = (H5PayManager) webPayHolder.payManager;
                synchronized (h5PayManager) {
                    // Records the failure on the manager and shows the refresh button, then still
                    // hands the error to the stock handler.
                    h5PayManager.loadFailed = true;
                    EventLogUtils.logError(h5PayManager.eventLog, "net", "webError", "onReceivedError:" + i + "|" + failingUrl);
                    webPayHolder.getRefreshButton().setVisibility(0);
                }
                super.onReceivedError(webView, i, str, failingUrl);
                return;
            default:
                super.onReceivedError(webView, i, str, failingUrl);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.type) {
            case 0:
                // Type 0: any scheme other than http or https goes to the system as a VIEW intent,
                // for example tel:123. A missing handler is only printed, and the url is consumed
                // either way.
                if (!str.startsWith("http:") && !str.startsWith("https:")) {
                    try {
                        ((PrintWebActivity) this.host).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // http and https links load in this same WebView. Returning true keeps the WebView
                // from also running its own load of the url.
                webView.loadUrl(str);
                return true;
            case 1:
                boolean handled = false;
                // An empty url is left to the WebView by returning false.
                if (TextUtils.isEmpty(str)) {
                    return false;
                }
                WebH5PayActivity webH5PayActivity = (WebH5PayActivity) this.host;
                // Urls the activity says not to load in the WebView go to its handleUrl, whose
                // result decides whether the load is consumed.
                if (!WebH5PayActivity.shouldLoadInWebView(webH5PayActivity, str)) {
                    handled = WebH5PayActivity.handleUrl(webH5PayActivity, str);
                } else {
                    handled = super.shouldOverrideUrlLoading(webView, str);
                }
                return handled;
            default:
                // Any type other than 0 and 1 lands here and treats the host as a WebPayHolder.
                H5PayManager h5PayManager = (H5PayManager) ((WebPayHolder) this.host).payManager;
                synchronized (h5PayManager) {
                    // An empty url skips the block and reaches the stock handler below; every
                    // non-empty url is consumed with true.
                    if (!TextUtils.isEmpty(str)) {
                        H5PayActivity h5PayActivity = h5PayManager.activity;
                        // With no activity set on the manager, the url is swallowed and nothing is
                        // opened.
                        if (h5PayActivity == null) {
                            return true;
                        }
                        // The event log gets the first look; a url it intercepts never reaches the
                        // bridge, quit or intent checks.
                        if (EventLogUtils.interceptUrl(h5PayManager.eventLog, h5PayActivity, str)) {
                            return true;
                        }
                        if (str.startsWith("alipayjsbridge://")) {
                            // The prefix is 17 characters long, so only the text after it reaches
                            // runJsBridge.
                            h5PayManager.runJsBridge(str.substring(17));
                        } else if (TextUtils.equals(str, "sdklite://h5quit")) {
                            // The quit url ends payment, passing false.
                            h5PayManager.quitPay(false);
                        } else if (!str.startsWith("http://") && !str.startsWith("https://")) {
                            // Other non-http schemes go to the system. A failure is recorded under
                            // biz with its class name and stack trace only when an event log
                            // exists.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(str));
                                h5PayActivity.startActivity(intent);
                            } catch (Throwable e) {
                                TraceContext traceContext = h5PayManager.eventLog;
                                if (traceContext != null) {
                                    String simpleName = e.getClass().getSimpleName();
                                    ErrorRecorder errorRecorder = traceContext.errorRecorder;
                                    errorRecorder.recordError("biz", simpleName, ErrorRecorder.stackTraceOf(e));
                                }
                            }
                        } else {
                            // http and https pages are opened through the manager's JS bridge
                            // rather than loaded directly here.
                            h5PayManager.jsBridge.openUrl(str);
                        }
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        switch (this.type) {
            case 2:
                // Type 2 only: a cached file is served when the local manager is ready and maps
                // this url. Otherwise null is returned and the WebView loads the request itself.
                LocalWebPayManager manager = LocalWebPayManagerHolder.INSTANCE;
                WebResourceResponse webResourceResponse = null;
                if (manager.isReady()) {
                    String localPath = "";
                    if (manager.isReady()) {
                        // Look the page up without its query string
                        String pageUrl = str;
                        int indexOf;
                        if (!TextUtils.isEmpty(str) && (indexOf = str.indexOf('?')) != -1) {
                            pageUrl = str.substring(0, indexOf);
                        }
                        if (!TextUtils.isEmpty((String) manager.urlFileMap.get(pageUrl))) {
                            // The mapped name is joined to filesDir, so p/index.html becomes
                            // filesDir plus /p/index.html.
                            localPath = manager.filesDir + "/" + ((String) manager.urlFileMap.get(pageUrl));
                        } else {
                            CommonUtils.logDebug("LocalWebPayManager", "getLocalFilePath get null, url：" + str);
                        }
                    }
                    CommonUtils.logDebug("LocalWebPayManager", "getLocalFilePath result:" + localPath);
                    if (!TextUtils.isEmpty(localPath)) {
                        File file = new File(localPath);
                        // A mapped but absent file yields null, so the request goes to the
                        // network.
                        if (file.exists()) {
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                // The MIME type comes from the text after the last dot, for
                                // example html. A path with no dot passes the whole path, since -1
                                // + 1 is 0.
                                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localPath.substring(localPath.lastIndexOf(".") + 1));
                                HashMap<String, String> hashMap = new HashMap<>();
                                // The wildcard CORS header lets pages from any origin read this
                                // local response.
                                hashMap.put("Access-Control-Allow-Origin", "*");
                                // The open stream is handed to the WebView to read. If opening the
                                // file fails, the error is logged and the response stays null.
                                webResourceResponse = new WebResourceResponse(mimeTypeFromExtension, "UTF-8", fileInputStream);
                                webResourceResponse.setResponseHeaders(hashMap);
                            } catch (Throwable e) {
                                CommonUtils.logThrowable(e);
                            }
                        }
                    }
                    if (webResourceResponse != null) {
                        CommonUtils.logDebug("mspl", "shouldInterceptRequest return not null, url=" + str);
                    }
                }
                return webResourceResponse;
            default:
                return super.shouldInterceptRequest(webView, str);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.type) {
            case 1:
                // Request form of the same type 1 decision as the String form, but without its
                // empty-url check; other types get the stock behaviour.
                String url = webResourceRequest.getUrl().toString();
                WebH5PayActivity webH5PayActivity = (WebH5PayActivity) this.host;
                return !WebH5PayActivity.shouldLoadInWebView(webH5PayActivity, url) ? WebH5PayActivity.handleUrl(webH5PayActivity, url) : super.shouldOverrideUrlLoading(webView, webResourceRequest);
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.type) {
            case 2:
                // Type 2 skips the stock handler. It logs the error and passes the SslErrorHandler
                // to a UiTask run on the activity's UI thread. With no activity set, only the lock
                // is taken.
                H5PayManager h5PayManager = (H5PayManager) ((WebPayHolder) this.host).payManager;
                synchronized (h5PayManager) {
                    Activity activity = h5PayManager.activity;
                    if (activity != null) {
                        EventLogUtils.logError(h5PayManager.eventLog, "net", "SSLError", "2-" + sslError);
                        activity.runOnUiThread(new UiTask(1, h5PayManager, activity, sslErrorHandler));
                    }
                }
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }
}
