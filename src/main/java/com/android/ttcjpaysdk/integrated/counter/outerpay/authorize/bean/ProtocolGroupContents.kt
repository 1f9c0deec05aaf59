/*
 * Holds the protocol-consent data for an authorize screen: guide texts, a check-box flag that
 * defaults to "0", group names, and one flat list of protocols. It can turn the protocols of one
 * group into JSON objects.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import android.text.TextUtils

import com.android.ttcjpaysdk.base.json.CJPayJsonParser
import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean

import java.io.Serializable

import org.json.JSONObject

class ProtocolGroupContents(
    @JvmField var guide_message: String = "",
    @JvmField var protocol_check_box: String = "0",
    @JvmField var protocol_group_names: HashMap<String, String> = hashMapOf(),
    @JvmField var protocol_list: ArrayList<CJPayCardProtocolBean> = arrayListOf(),
    @JvmField var tail_guide_message: String = ""
) : CJPayObject, Serializable {

    fun getProtocolJsonListByGroup(groupName: String): ArrayList<JSONObject> {
        val out = arrayListOf<JSONObject>()
        protocol_list.forEach {
            // TextUtils.equals treats two nulls as equal, so a null groupName matches protocols
            // whose group is null. Beans that fail JSON conversion are skipped, so the result can
            // be empty but is never null.
            if (TextUtils.equals(groupName, it.group)) {
                val json = CJPayJsonParser.toJson(it)
                if (json != null) {
                    out.add(json)
                }
            }
        }
        return out
    }
}
