/*
 * Shows a web page in a WebView, taking its address from the launching Intent and first copying a
 * shared login cookie into the WebView cookie store. When a load fails, the view switches to a
 * bundled 404 asset page. Every finished page is then handed the last error description and
 * failing URL through a call to its chaoS JavaScript function. The back key walks back through
 * page history before finishing with RESULT_OK. Pending file-chooser callbacks are answered with
 * null on a cancelled activity result or, when SELECT_IMG is set, on resume.
 */
package com.cocos.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.sdk.util.LogUtils;
import com.common.sdk.util.MyWebView;
import com.common.sdk.util.SpMsg;
import com.qmhjt.quanminhuajiantou.R;

import java.util.Locale;

import okhttp3.Cookie;

public class WebActivity extends Activity {

    private static final int REQUEST_CODE_SCAN = 999;
    /**
     * Pending single-Uri file-chooser callback; onResume answers it with null and clears it, so it
     * is answered at most once.
     */
    private ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    /**
     * Pending Uri-array file-chooser callback, answered with null and cleared on a cancelled
     * activity result or in onResume when SELECT_IMG is set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private final int scanQrCodeRequestCode = 4352;
    MyWebView webView;
    private boolean SELECT_IMG = false;
    /**
     * Written by onReceivedError and read by onPageFinished together with failUrl; both stay null
     * until the first load error, and jsStringContent turns null into the text null.
     */
    private String errorDescription;
    private String failUrl;
    private String URL;
    private String ctype;


    private static String jsStringContent(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append("\\u").append(String.format(Locale.ROOT, "%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, the 404 asset page included, so each page gets
                // chaoS called with the saved error text and failing URL; before any error, both
                // arguments are 'null'.
                view.loadUrl("javascript:chaoS('" + jsStringContent(errorDescription) + "','" + jsStringContent(failUrl) + "')");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Switches to the bundled error page; the description and URL saved next are what
                // onPageFinished passes into that page once it loads.
                view.loadUrl("file:///android_asset/404.html");
                errorDescription = description;
                failUrl = failingUrl;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url.toLowerCase());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL itself, and nothing else
                // here starts a load, so a navigation that reaches this method leaves the current
                // page showing.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // A server redirect goes on loading; other requests go through the string overload
                // so both paths give the same answer.
                return !request.isRedirect() && shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            public View customView;
            public CustomViewCallback customViewCallback;
            public View normalView;
            // 网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // 直接取消alert，不弹出对话框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true after cancel tells the WebView the alert is handled, so the page
                // script resumes at once.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
                // The callback is told once and then cleared, so a repeated hide does not notify
                // it again; the custom view is then replaced by normalView in the same parent.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (customView != null) {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(normalView);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePath,
                                             FileChooserParams fileChooserParams) {
                return true;
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result answers the pending chooser with null, which frees the page's file
        // input for another attempt; other results leave the callback in place here.
        if (resultCode == RESULT_CANCELED) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        this.webView = findViewById(R.id.web_view);
        this.URL = getIntent().getStringExtra(SpMsg.URL);
        // Cookies are copied before loadUrl so the first request for URL can carry the login
        // cookie.
        syncCookies(URL);
        webView.loadUrl(URL);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first. Back on the first page, or any other key,
        // finishes with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                setResult(RESULT_OK);
                finish();
                return true;
            }
        } else {
            setResult(RESULT_OK);
            finish();
            return true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (SELECT_IMG) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

    public void syncCookies(String url) {
        Cookie cookie = MvpApplication.cookie;
        // createInstance has to run before CookieSyncManager.getInstance further down, which
        // throws IllegalStateException if no instance exists.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookie != null) {
            // Session cookies already in the WebView store are dropped before the login cookie is
            // set; with no shared cookie, the store is left untouched.
            cookieManager.removeSessionCookie();
            // Builds a cookie string: for example, name sid and value abc give sid=abc; domain=
            // followed by the cookie's domain. It is stored against the url passed in.
            String cookieVal = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain();
            cookieManager.setCookie(url, cookieVal);// 将登录cookie同步到WebView
            LogUtils.d("cookie==>" + cookie.name() + "; domain=" + cookie.domain());
            // Asks the sync manager to write the cookie store out to persistent storage.
            CookieSyncManager.getInstance().sync();
        }


    }
}
