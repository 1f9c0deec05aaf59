/*
 * Static entry points that route WebView attachment, bridge URL handling, module binding and
 * privilege registration to BridgeManager and BridgePrivilegeGate. The attach and handle paths
 * catch any Exception and print it. They also report it through the optional BridgeService, which
 * is resolved once when this object is initialised. The module and privilege calls pass straight
 * through with no error handling.
 */
package jsbridge.manager

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import bridgebase.BridgeOptions
import bridgedispatch.BridgeManager
import com.bytedance.sdk.bridge.api.BridgeService
import jsbridge.core.BridgeHandler
import jsbridge.core.BridgeSettings
import servicelocator.ServiceLocator

object JsBridgeFacade {

    /**
     * Looked up a single time. If this is null, failures are only printed and never reported.
     */
    val bridgeService: BridgeService? = ServiceLocator.get(BridgeService::class.java)

    fun getBridgeConfig(): BridgeOptions? = null

    fun getBridgeSettings(): BridgeSettings? = null

    fun getBridgeHandler(): BridgeHandler? = null

    // --- attachWebView 系列 ---

    fun attachWebView(webView: WebView, client: WebViewClient?) {
        // Passes a null lifecycle.
        attachWebViewWithLifecycle(webView, client)
    }

    fun attachWebViewWithLifecycle(
        webView: WebView,
        client: WebViewClient?,
        lifecycle: Lifecycle? = null
    ) {
        try {
            // The exception is not rethrown, so the caller carries on with the WebView even if
            // attaching failed.
            BridgeManager.attach(webView, client, lifecycle)
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeService?.let { svc ->
                e.printStackTrace()
                svc.reportErrorInfo("JsBridgeManager", "delegateWebView $e")
            }
        }
    }

    // --- handleMessage 系列 ---

    fun handleMessage(webView: WebView, url: String): Boolean {
        return handleMessageWithLifecycle(webView, url)
    }

    fun handleMessageWithLifecycle(
        webView: WebView,
        url: String,
        lifecycle: Lifecycle? = null
    ): Boolean {
        try {
            // The host is resolved from the WebView on every call, not cached.
            val host = BridgeManager.hostOf(webView)
            return BridgeManager.handle(host, url, lifecycle)
        } catch (e: Exception) {
            e.printStackTrace()
            bridgeService?.let { svc ->
                e.printStackTrace()
                svc.reportErrorInfo("JsBridgeManager", "delegateMessage $e")
            }
            // On failure the URL is reported as not handled, so the caller falls back to its
            // normal loading path.
            return false
        }
    }

    // --- 模块 / 权限 ---

    fun addBridgeModule(bridgeModule: Any, webView: WebView) {
        BridgePrivilegeGate.addModule(bridgeModule, webView)
    }

    fun unbindModule(bridgeModule: Any, webView: WebView) {
        BridgePrivilegeGate.removeModule(bridgeModule, webView)
    }

    fun registerPrivilege(event: String, privilege: String) {
        // Registers the event–privilege pair with the gate that sendEvent later consults.
        BridgePrivilegeGate.addPrivilege(event, privilege)
    }

    // --- 工具 ---

    fun isBridgeUrl(url: String): Boolean {
        return BridgeManager.isBridgeUrl(url)
    }
}
