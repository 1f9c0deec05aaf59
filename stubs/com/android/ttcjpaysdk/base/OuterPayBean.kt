// Stands in for the pay SDK's com.android.ttcjpaysdk.base.OuterPayBean: what an outer app's pay request brings
// (its request code, its parameters and the callback that gets the result).
package com.android.ttcjpaysdk.base

import java.io.Serializable

class OuterPayBean(
    @JvmField var requestCode: Int = 0,
    private val params: Map<String, String> = emptyMap(),
    @Transient private val payCallback: CJPayCallBackCenter.PayCallback? = null
) : Serializable {
    fun getParam(key: String): String? = params[key]

    fun getPayCallback(): CJPayCallBackCenter.PayCallback? = payCallback
}
