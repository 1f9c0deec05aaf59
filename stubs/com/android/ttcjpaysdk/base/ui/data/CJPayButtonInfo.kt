// Stands in for the pay SDK's com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo: the button a failed pay
// answer asks the screen to show (title, description, button text).
package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

class CJPayButtonInfo(
    @JvmField var main_title: String = "",
    @JvmField var page_desc: String = "",
    @JvmField var button_desc: String = ""
) : CJPayObject, Serializable
