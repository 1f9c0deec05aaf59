// Stands in for the pay SDK's CJPayBindAuthorizeBean: the pay server's authorize answer (code "0" is OK), with
// the protocols to show and the confirm button's text.
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import com.android.ttcjpaysdk.base.json.CJPayObject

class CJPayBindAuthorizeBean(
    @JvmField var code: String = "",
    @JvmField var msg: String = "",
    @JvmField var button_desc: String = "",
    @JvmField var protocol_group_contents: ProtocolGroupContents = ProtocolGroupContents()
) : CJPayObject {
    fun isResponseOK(): Boolean = code == "0"
}
