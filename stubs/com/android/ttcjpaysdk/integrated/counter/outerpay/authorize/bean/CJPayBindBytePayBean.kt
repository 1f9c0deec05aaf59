// Stands in for the pay SDK's CJPayBindBytePayBean: the pay server's answer to a bind (code "0" is OK): complete,
// or a redirect to go on at; on failure a message or a button to show.
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo

class CJPayBindBytePayBean(
    @JvmField var code: String = "",
    @JvmField var msg: String = "",
    @JvmField var is_complete: Boolean = false,
    @JvmField var redirect_url: String = "",
    @JvmField var is_redirect_url_lynx: Boolean = false,
    @JvmField var button_info: CJPayButtonInfo? = null
) : CJPayObject {
    fun isResponseOK(): Boolean = code == "0"
}
