/*
 * Pushes a named event with an optional JSON payload to a WebView page. It does so only when
 * BridgePrivilegeGate allows that event for the page's current URL, and it returns whether the
 * event was dispatched.
 */
package jsbridge.core

import android.webkit.WebView
import bridgebase.BridgeLogger
import bridgecallback.BridgeResult
import bridgedispatch.BridgeManager
import jsbridge.manager.BridgePrivilegeGate
import org.json.JSONObject

object JsbEventHelper {
    var TAG: String = "JsbridgeEventHelper"

    fun sendEvent(event: String, obj: JSONObject?, webView: WebView): Boolean {
        BridgeLogger.log(TAG, "sendEvent $event $obj")

        val url = webView.url
        if (BridgePrivilegeGate.checkPrivilege(url, event, webView)) {
            val result = BridgeResult.create(obj, null)
            BridgeManager.dispatch(event, result.toJson(), BridgeManager.hostOf(webView), true)
            return true
        }
        // The gate refused the event, so nothing was sent to the page.
        return false
    }
}
