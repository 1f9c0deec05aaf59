// Stands in for the pay SDK's com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay: pays what params name (e.g. a
// redirect schema) and answers the callback with the pay type and a result JSON {"code": ...}.
package com.android.ttcjpaysdk.ttcjpayapi

import android.content.Context
import org.json.JSONObject

interface IGeneralPay {
    fun pay(context: Context, params: String, type: Int, ext1: String, ext2: String, ext3: String,
            source: String, hostInfo: JSONObject?, callback: IGeneralPayCallback)

    interface IGeneralPayCallback {
        fun onResult(type: Int, result: String?)
    }
}
