// Stands in for the pay SDK's com.bytedance.sdk.empay.proguard.toast.CJPayToastUtils: shows a toast of the given
// duration at the given gravity and offsets.
package com.bytedance.sdk.empay.proguard.toast

import android.content.Context
import android.widget.Toast

object CJPayToastUtils {
    @JvmStatic
    fun showToast(context: Context, msg: String?, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        val toast = Toast.makeText(context, msg, duration)
        toast.setGravity(gravity, xOffset, yOffset)
        toast.show()
    }
}
