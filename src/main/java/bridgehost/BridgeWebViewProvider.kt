/*
 * Implemented beside BridgeWebViewHost so BridgeManager can get the WebView back by a cast.
 */
package bridgehost

import android.webkit.WebView

/** A host backed by a WebView. */
interface BridgeWebViewProvider {
    fun getWebView(): WebView?
}
