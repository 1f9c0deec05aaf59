package jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import bridgecallback.BridgeCallback;
import bridgecallback.BridgeResult;
import jsbridge.core.JsbBridgeCallback;
import jsbridge.core.JsbEventHelper;
import jsbridge.manager.JsBridgeFacade;

import testsupport.AppTest;

public class JsBridgeTest extends AppTest {
    /**
     * The bridge calls methods of this shape, (BridgeCallback, JSONObject), by their names; last
     * stays null whenever a call is refused before it reaches the module.
     */
    public static class Module {
        JsbBridgeCallback last;

        public void echo(BridgeCallback callback, JSONObject params) throws JSONException {
            // The cast shows the facade hands modules a JsbBridgeCallback, which carries the
            // page's activity and URL.
            last = (JsbBridgeCallback) callback;
            // A null second argument gives a success result, which the page receives as code 1
            // with an empty msg.
            callback.sendResult(BridgeResult.Companion.create(new JSONObject().put("name", params.getString("name")), null));
        }

        /**
         * secret only delegates to echo, so the tests can tell privilege handling apart by the
         * method name alone.
         */
        public void secret(BridgeCallback callback, JSONObject params) throws JSONException {
            echo(callback, params);
        }
    }

    /**
     * The facade is a singleton shared across tests; each setUp attaches a fresh WebView and binds
     * the module to it.
     */
    private final JsBridgeFacade bridge = JsBridgeFacade.INSTANCE;
    private final Module module = new Module();
    private Activity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        bridge.attachWebView(webView, null);
        bridge.addBridgeModule(module, webView);
        // The loaded URL is what the callback reports from getUrl and what the privilege checks
        // look at.
        webView.loadUrl("https://game.example/index.html");
    }

    private String lastScript() {
        // Null until some script has been evaluated on this WebView, which
        // unknownUrlsAndUnboundModulesReachNothing relies on.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void pageCallReachesModuleAndResultAndEventGoBack() throws Exception {
        // The params query value is URL-encoded JSON here; other tests pass raw JSON such as {}
        // and are parsed as well.
        String call = "jsbridge://echo?params=" + Uri.encode("{\"name\":\"ann\"}");
        // The bridge exposes an object named JsBridgeNative to the page; calling its postMessage
        // by reflection goes the same way a page script's call would.
        Object page = shadowOf(webView).getJavascriptInterface("JsBridgeNative");
        page.getClass().getMethod("postMessage", String.class).invoke(page, call);
        // The result script is already there when postMessage returns, so the module's answer
        // reaches the page synchronously.
        assertEquals("window.JSBridge.onResult(\"echo\", {\"code\":1,\"msg\":\"\",\"data\":{\"name\":\"ann\"}})", lastScript());
        assertSame(activity, module.last.getActivity());
        assertEquals("https://game.example/index.html", module.last.getUrl());

        assertTrue(JsbEventHelper.INSTANCE.sendEvent("coins", new JSONObject().put("n", 3), webView));
        assertEquals("window.JSBridge.onEvent(\"coins\", {\"code\":1,\"msg\":\"\",\"data\":{\"n\":3}})", lastScript());
    }

    @Test
    public void privilegedNamesAreRefusedToOtherPages() throws Exception {
        // A "private" name is refused to the https page at once; later the local asset page is
        // allowed it, and the "protected" event is refused to the http page.
        bridge.registerPrivilege("secret", "private");
        bridge.registerPrivilege("vip", "protected");
        assertTrue(bridge.handleMessage(webView, "jsbridge://secret?params={}"));
        // A refused call still gets an answer, code -1 with a message and empty data, and the
        // module method never runs.
        assertEquals("window.JSBridge.onResult(\"secret\", {\"code\":-1,\"msg\":\"no privilege: secret\",\"data\":{}})", lastScript());
        assertNull(module.last);

        webView.loadUrl("http://game.example/index.html");
        // sendEvent returns false when the page may not receive that event name, so no onEvent
        // script is sent.
        assertFalse(JsbEventHelper.INSTANCE.sendEvent("vip", null, webView));
        webView.loadUrl("file:///android_asset/index.html");
        assertTrue(bridge.handleMessage(webView, "jsbridge://secret?params=" + Uri.encode("{\"name\":\"bo\"}")));
        assertEquals("file:///android_asset/index.html", module.last.getUrl());
    }

    @Test
    public void unknownUrlsAndUnboundModulesReachNothing() {
        // Only the jsbridge scheme counts as a bridge URL; for anything else handleMessage returns
        // false and evaluates no script.
        assertFalse(bridge.isBridgeUrl("https://game.example/echo"));
        assertFalse(bridge.handleMessage(webView, "https://game.example/echo"));
        assertNull(lastScript());

        // After unbinding, the URL is still taken as a bridge message (true), but the method
        // lookup fails and the page gets code -2.
        bridge.unbindModule(module, webView);
        assertTrue(bridge.handleMessage(webView, "jsbridge://echo?params={}"));
        assertEquals("window.JSBridge.onResult(\"echo\", {\"code\":-2,\"msg\":\"no such method: echo\",\"data\":{}})", lastScript());
        assertNull(module.last);
    }
}
