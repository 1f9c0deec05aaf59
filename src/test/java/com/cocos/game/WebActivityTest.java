package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.sdk.util.SpMsg;
import com.qmhjt.quanminhuajiantou.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import okhttp3.Cookie;
import testsupport.AppTest;

public class WebActivityTest extends AppTest {
    private static final String URL = "http://game.example/help";

    @After
    public void dropCookie() {
        MvpApplication.cookie = null;
    }

    @Test
    public void thePageLoadsWithTheLoginCookieAndBackWalksItsHistory() {
        MvpApplication.cookie = new Cookie.Builder().name("sid").value("s1").domain("game.example").build();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra(SpMsg.URL, URL)).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        assertEquals(URL, page.getLastLoadedUrl());
        assertEquals("sid=s1", CookieManager.getInstance().getCookie(URL));
        page.pushEntryToHistory(URL);
        page.pushEntryToHistory(URL + "/faq");
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void aFailedLoadShowsThe404PageWhichGetsTheErrorAndTheUrl() throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra(SpMsg.URL, URL)).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(view);
        page.getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "host not found", URL);
        assertEquals("file:///android_asset/404.html", page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(view, "file:///android_asset/404.html");
        assertEquals("javascript:chaoS('host\\u0020not\\u0020found','http\\u003a\\u002f\\u002fgame\\u002eexample\\u002fhelp')",
                page.getLastLoadedUrl());
        try (InputStream html = app.getAssets().open("404.html")) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("function chaoS(description, url)"));
        }
    }

    /** A request of the page to the WebView: a server redirect of the page, or a link. */
    private static WebResourceRequest request(String url, boolean redirect) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return !redirect; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aServerRedirectOfThePageLoadsOnWhileALinkStaysOnThePage() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra(SpMsg.URL, URL)).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, request(URL + "/moved", true)));
        assertTrue(client.shouldOverrideUrlLoading(view, request(URL + "/faq", false)));
    }
}
