// Stands in for the pay SDK's com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean: one protocol of a
// bind, with the group it is shown under.
package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

class CJPayCardProtocolBean(
    @JvmField var group: String = "",
    @JvmField var name: String = ""
) : CJPayObject, Serializable
