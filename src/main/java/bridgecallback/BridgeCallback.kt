/*
 * Modules receive this with each call; sendResult is their one way to answer the page.
 */
package bridgecallback

import android.app.Activity

/** Handed to a bridge module's method: where it runs, and how its answer goes back to the page. */
interface BridgeCallback {
    fun getActivity(): Activity?
    fun sendResult(result: BridgeResult)
}
