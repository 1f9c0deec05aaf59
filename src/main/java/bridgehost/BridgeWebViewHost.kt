/*
 * Lets bridge code reach the calling page without holding its WebView.
 */
package bridgehost

import android.app.Activity

/** The page side of a bridge call: the screen it runs in and the page's URL. */
interface BridgeWebViewHost {
    fun getActivity(): Activity?
    fun getUrl(): String?
}
