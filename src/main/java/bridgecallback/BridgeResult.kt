/*
 * Wraps a bridge answer and turns it into the JSON the page receives.
 */
package bridgecallback

import org.json.JSONObject

/** The answer of a bridge method or the body of an event: code 1 is success. */
class BridgeResult(val code: Int, val data: JSONObject?, val message: String?) {

    /**
     * A null message becomes an empty string and null data an empty object, so the page always
     * gets all three keys.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("code", code)
        .put("msg", message ?: "")
        .put("data", data ?: JSONObject())

    companion object {
        fun create(data: JSONObject?, message: String?): BridgeResult = BridgeResult(1, data, message)
    }
}
