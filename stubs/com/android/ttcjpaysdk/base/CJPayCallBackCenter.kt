// Stands in for the pay SDK's com.android.ttcjpaysdk.base.CJPayCallBackCenter: holds the caller's pay callback
// and the IGeneralPay that pays a redirect. It is billing, and plain: unless a host (or a test's own call) sets
// its IGeneralPay, the SDK's own pays nothing and answers code "-1" (not paid) for the pay type asked.
package com.android.ttcjpaysdk.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay
import org.json.JSONObject

class CJPayCallBackCenter private constructor() {
    /** Gets the result an outer pay finished with, for the request code it was opened with. */
    interface PayCallback {
        fun onPayResult(requestCode: Int, code: String, msg: String)
    }

    private var payCallback: PayCallback? = null
    private var generalPay: IGeneralPay? = null

    fun setPayCallback(callback: PayCallback?) {
        payCallback = callback
    }

    fun getPayCallback(): PayCallback? = payCallback

    fun setGeneralPay(pay: IGeneralPay?) {
        generalPay = pay
    }

    fun getGeneralPay(): IGeneralPay? = generalPay ?: unpaid

    private val unpaid = object : IGeneralPay {
        override fun pay(context: Context, params: String, type: Int, ext1: String, ext2: String, ext3: String,
                         source: String, hostInfo: JSONObject?, callback: IGeneralPay.IGeneralPayCallback) {
            Handler(Looper.getMainLooper()).post { callback.onResult(type, JSONObject().put("code", "-1").toString()) }
        }
    }

    companion object {
        private val instance = CJPayCallBackCenter()

        @JvmStatic
        fun getInstance(): CJPayCallBackCenter = instance
    }
}
