/*
 * Keeps a weak reference to a bridge host and answers one bridge call through it. sendResult turns
 * a BridgeResult into JSON and passes it to BridgeManager.dispatch under the stored method name.
 * getActivity and url work out the page's Activity and address from that same host. Once the host
 * is garbage-collected, every accessor returns null and results are dropped, so callers must allow
 * for that.
 */
package jsbridge.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.webkit.WebView
import bridgecallback.BridgeCallback
import bridgecallback.BridgeResult
import bridgedispatch.BridgeManager
import bridgehost.BridgeWebViewHost
import bridgehost.BridgeWebViewProvider
import java.lang.ref.WeakReference

open class JsbBridgeCallback(
    webView: BridgeWebViewHost,
    methodName: String?,
    currentUrl: String = ""
) : BridgeCallback {

    /**
     * A weak reference means this callback does not keep the host reachable on its own.
     */
    val webViewRef: WeakReference<BridgeWebViewHost> = WeakReference(webView)
    val methodName: String? = methodName
    val currentUrl: String = currentUrl

    override fun getActivity(): Activity? {
        // 首先尝试从 BridgeWebViewHost 获取
        val activityFromHost = getWebViewHost()?.getActivity()
        if (activityFromHost != null) return activityFromHost

        // 尝试从 WebView 的 Context 获取
        var context = getWebView()?.context
        // Unwraps the ContextWrapper chain through baseContext until it finds an Activity. The
        // loop stops at the first context that is not a wrapper.
        while (context != null && context is android.content.ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }

        // 尝试从父布局获取 Activity
        var parent: ViewParent? = getWebView()?.parent
        // Climbs the parent chain until it reaches a View whose context is an Activity. If none is
        // found, parent ends as null and the next loop is skipped.
        while (parent != null) {
            if ((parent as? View)?.context is Activity) break
            parent = parent.parent
        }
        var parentContext: Context? = (parent as? View)?.context
        while (parentContext != null && parentContext is ContextWrapper) {
            if (parentContext is Activity) return parentContext
            parentContext = parentContext.baseContext
        }

        return null
    }

    fun getWebView(): WebView? {
        val webView = getWebViewHost()
        // Only a host that implements BridgeWebViewProvider exposes a WebView. Otherwise the
        // result is null, which also skips the context and parent lookups in getActivity.
        return if (webView is BridgeWebViewProvider) {
            webView.getWebView()
        } else {
            null
        }
    }

    fun getWebViewHost(): BridgeWebViewHost? {
        return webViewRef.get()
    }

    override fun sendResult(result: BridgeResult) {
        val webViewHost = getWebViewHost()
        // The result is silently discarded when the method name is null or empty, or when the host
        // is gone. The !! below depends on this check.
        if (TextUtils.isEmpty(methodName) || webViewHost == null) {
            return
        }
        BridgeManager.dispatch(methodName!!, result.toJson(), webViewHost, false)
    }

    val url: String?
        get() {
            // The default empty currentUrl falls back to the host's live URL, which is null once
            // the host is collected.
            return if (TextUtils.isEmpty(currentUrl)) {
                webViewRef.get()?.getUrl()
            } else {
                currentUrl
            }
        }
}
