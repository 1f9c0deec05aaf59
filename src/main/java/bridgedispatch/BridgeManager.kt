/*
 * Routes a page's bridge calls from its WebView to the bound modules and carries answers back as
 * script. attach installs the JS interface, whose postMessage moves to the main thread and calls
 * handle. handle checks the privilege gate, finds the method by reflection and invokes it with a
 * JsbBridgeCallback. dispatch evaluates the result or event script. Each WebView maps to one Host,
 * kept in a weak map.
 */
package bridgedispatch

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import bridgecallback.BridgeCallback
import bridgecallback.BridgeResult
import bridgehost.BridgeWebViewHost
import bridgehost.BridgeWebViewProvider
import jsbridge.core.JsbBridgeCallback
import jsbridge.manager.BridgePrivilegeGate
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Runs the page's bridge URLs, jsbridge://<method>?params=<json>, on the modules bound to its WebView,
 * and sends results and events back as script: window.JSBridge.onResult / onEvent(name, json).
 */
object BridgeManager {
    private const val SCHEME = "jsbridge://"
    /**
     * Keys are weak and Host holds its WebView only through a WeakReference, so this map does not
     * keep a WebView alive.
     */
    private val hosts = WeakHashMap<WebView, Host>()

    private class Host(webView: WebView) : BridgeWebViewHost, BridgeWebViewProvider {
        private val ref = WeakReference(webView)
        override fun getWebView(): WebView? = ref.get()
        override fun getActivity(): Activity? = ref.get()?.context as? Activity
        override fun getUrl(): String? = ref.get()?.url
    }

    fun isBridgeUrl(url: String): Boolean = url.startsWith(SCHEME)

    /**
     * Synchronized so two threads asking for the same WebView get a single Host.
     */
    @Synchronized
    fun hostOf(webView: WebView): BridgeWebViewHost = hosts.getOrPut(webView) { Host(webView) }

    /**
     * Sets the page's client and lets the page post bridge URLs, window.JsBridgeNative.postMessage(url),
     * which are handled on the main thread.
     */
    fun attach(webView: WebView, client: WebViewClient?, lifecycle: Lifecycle?) {
        val host = hostOf(webView)
        client?.let { webView.webViewClient = it }
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun postMessage(url: String) {
                // postMessage is called on a WebView background thread, so handling moves to the
                // main thread; a throw there is printed and never reaches the page.
                onMain { runCatching { handle(host, url, lifecycle) }.onFailure { it.printStackTrace() } }
            }
        }, "JsBridgeNative")
    }

    /**
     * Calls the bound module's public method named by the URL, taking (BridgeCallback, JSONObject).
     * A call the page lacks the privilege for answers code -1, an unknown method -2. False when the URL
     * is no bridge URL or the lifecycle is destroyed.
     */
    fun handle(host: BridgeWebViewHost, url: String, lifecycle: Lifecycle?): Boolean {
        // A destroyed lifecycle drops the call with no answer to the page; a null lifecycle never
        // blocks it.
        if (!isBridgeUrl(url) || lifecycle?.currentState == Lifecycle.State.DESTROYED) return false
        // Also false, again with no answer, when the host is not WebView-backed or its WebView has
        // been collected.
        val webView = (host as? BridgeWebViewProvider)?.getWebView() ?: return false
        val uri = Uri.parse(url)
        val method = uri.host.orEmpty()
        val callback = JsbBridgeCallback(host, method, host.getUrl().orEmpty())
        // The privilege check runs before the params are parsed, so a refused call answers -1 even
        // when its params are malformed.
        if (!BridgePrivilegeGate.checkPrivilege(host.getUrl(), method, webView)) {
            callback.sendResult(BridgeResult(-1, null, "no privilege: $method"))
            return true
        }
        // Missing params default to an empty object; params that are not a JSON object make the
        // JSONObject constructor throw out of handle.
        val params = JSONObject(uri.getQueryParameter("params") ?: "{}")
        val types = listOf(BridgeCallback::class.java, JSONObject::class.java)
        for (module in BridgePrivilegeGate.modulesOf(webView)) {
            // Only public methods, inherited ones included, taking exactly (BridgeCallback,
            // JSONObject) match. Modules are tried in the gate's order and the first match wins,
            // e.g. when two modules both declare login, only the first runs.
            val target = module.javaClass.methods.firstOrNull { it.name == method && it.parameterTypes.toList() == types }
            if (target != null) {
                target.invoke(module, callback, params)
                return true
            }
        }
        callback.sendResult(BridgeResult(-2, null, "no such method: $method"))
        return true
    }

    fun dispatch(name: String, json: JSONObject, host: BridgeWebViewHost, isEvent: Boolean) {
        val webView = (host as? BridgeWebViewProvider)?.getWebView() ?: return
        // quote escapes the name as a JS string literal, and the JSON is inlined as an object
        // literal, e.g. window.JSBridge.onEvent("pay", {"code":1}).
        val script = "window.JSBridge.${if (isEvent) "onEvent" else "onResult"}(${JSONObject.quote(name)}, $json)"
        onMain { webView.evaluateJavascript(script, null) }
    }

    private fun onMain(run: () -> Unit) {
        // On the main thread the block runs at once, in order with the caller; from any other
        // thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) run() else Handler(Looper.getMainLooper()).post(run)
    }
}
