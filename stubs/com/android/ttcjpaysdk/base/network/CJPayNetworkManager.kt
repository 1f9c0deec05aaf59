// Stands in for the pay SDK's network layer and the pay server behind it (no such server is reachable here).
// The server is plain and answers on the main thread from the params it is sent. /outer/authorize reads the
// bind_content (JSON naming its merchant_id) and gives that merchant's bind panel from the merchant config the
// server holds: a guide text, one protocol group with the merchant's protocols, the button text; an unknown
// merchant is refused (code "1"). /outer/bind_byte_pay refuses the bind: nothing is bound or paid. Any other path
// fails as a network error (null). A test's own call (setAnswer) gives the answer of a path instead; null fails.
package com.android.ttcjpaysdk.base.network

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

object CJPayNetworkManager {
    private class Merchant(val name: String, val protocols: List<String>, val button: String)

    /** The merchants the server knows, by merchant id. */
    private val merchants = mapOf(
        "1200001" to Merchant("Demo Game", listOf("Pay Service Agreement", "Privacy Policy"), "Agree and bind")
    )
    private val answers = HashMap<String, String?>()

    @JvmStatic
    fun setAnswer(path: String, answer: String?) {
        answers[path] = answer
    }

    @JvmStatic
    fun clearAnswers() = answers.clear()

    @JvmStatic
    fun post(path: String, params: Map<String, String>, callback: (JSONObject?) -> Unit) {
        val answer = if (answers.containsKey(path)) answers[path]?.let { JSONObject(it) } else serve(path, params)
        Handler(Looper.getMainLooper()).post { callback(answer) }
    }

    private fun serve(path: String, params: Map<String, String>): JSONObject? = when (path) {
        "/outer/authorize" -> authorize(params["bind_content"] ?: "")
        "/outer/bind_byte_pay" -> JSONObject().put("code", "1").put("msg", "not bound")
        else -> null
    }

    private fun authorize(bindContent: String): JSONObject {
        val id = runCatching { JSONObject(bindContent).optString("merchant_id") }.getOrDefault("")
        val merchant = merchants[id] ?: return JSONObject().put("code", "1").put("msg", "unknown merchant")
        val protocols = JSONArray(merchant.protocols.map { JSONObject().put("group", "bind").put("name", it) })
        return JSONObject().put("code", "0").put("button_desc", merchant.button).put("protocol_group_contents",
            JSONObject().put("guide_message", "Bind your pay account to ${merchant.name}")
                .put("protocol_group_names", JSONObject().put("bind", merchant.protocols.joinToString("") { "《$it》" }))
                .put("protocol_list", protocols))
    }
}
