// Stands in for the pay SDK's network layer and the pay server behind it (no such server is reachable here).
// The server is plain: every request is answered on the main thread with code "0" and nothing bound or paid
// (no protocols, bind not complete), unless a test's own call gives the answer for its path; a null answer
// fails as a network error. The plain server does not read the params.
package com.android.ttcjpaysdk.base.network

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

object CJPayNetworkManager {
    private val answers = HashMap<String, String?>()

    @JvmStatic
    fun setAnswer(path: String, answer: String?) {
        answers[path] = answer
    }

    @JvmStatic
    fun clearAnswers() = answers.clear()

    @JvmStatic
    fun post(path: String, params: Map<String, String>, callback: (JSONObject?) -> Unit) {
        val answer = if (answers.containsKey(path)) answers[path]?.let { JSONObject(it) } else JSONObject().put("code", "0")
        Handler(Looper.getMainLooper()).post { callback(answer) }
    }
}
