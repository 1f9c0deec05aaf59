/*
 * Wraps JSONObject.put so callers need not catch JSONException; a null value removes the key, as
 * JSONObject.put does.
 */
package json

import org.json.JSONException
import org.json.JSONObject

object JsonHelper {
    /**
     * Puts value under key; a value JSON cannot hold (e.g. NaN) leaves the object as it was.
     */
    @JvmStatic
    fun put(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
        }
    }
}
