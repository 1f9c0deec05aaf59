// Stands in for the pay SDK's com.android.ttcjpaysdk.base.CJPayHostInfo: the host's info that travels with a pay,
// written as JSON by toJson.
package com.android.ttcjpaysdk.base

import com.android.ttcjpaysdk.base.json.CJPayJsonParser
import com.android.ttcjpaysdk.base.json.CJPayObject
import org.json.JSONObject

class CJPayHostInfo : CJPayObject {
    companion object {
        @JvmStatic
        fun toJson(info: CJPayHostInfo?): JSONObject? = CJPayJsonParser.toJson(info)
    }
}
