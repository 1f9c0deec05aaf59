/*
 * Sends bridge messages to the Android debug log under the caller's tag.
 */
package bridgebase

import android.util.Log

object BridgeLogger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
