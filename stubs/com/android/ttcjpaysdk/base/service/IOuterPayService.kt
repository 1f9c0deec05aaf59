// Stands in for the pay SDK's com.android.ttcjpaysdk.base.service.IOuterPayService and its own implementation
// (OuterPayService, what CJPayServiceManager gives): the loading mask over a screen, the single-button error
// dialog (its OK finishes the screen with code "2" for the request code given), and the finish callback that
// hands a result to the caller's pay callback (CJPayCallBackCenter).
package com.android.ttcjpaysdk.base.service

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.android.ttcjpaysdk.base.CJPayCallBackCenter

interface IOuterPayService {
    fun startLoading(activity: Activity)

    fun hideLoading(activity: Activity, isSuccess: Boolean, hideMask: Boolean)

    fun showSingleBtnErrorDialog(activity: Activity, requestCode: Int, msg: String)

    fun onFinishCallback(activity: Activity, requestCode: Int, code: String, msg: String)
}

class OuterPayService : IOuterPayService {
    override fun startLoading(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content.findViewWithTag<View>(MASK) != null) return
        val mask = FrameLayout(activity)
        mask.tag = MASK
        mask.isClickable = true
        mask.setBackgroundColor(0x66000000)
        mask.addView(ProgressBar(activity), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        content.addView(mask, -1, -1)
    }

    /** Takes the spinner away; the mask (which keeps touches off the screen) goes too when hideMask. */
    override fun hideLoading(activity: Activity, isSuccess: Boolean, hideMask: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val mask = content.findViewWithTag<ViewGroup>(MASK) ?: return
        if (hideMask) content.removeView(mask) else mask.removeAllViews()
    }

    override fun showSingleBtnErrorDialog(activity: Activity, requestCode: Int, msg: String) {
        AlertDialog.Builder(activity).setMessage(msg).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onFinishCallback(activity, requestCode, "2", msg)
                activity.finish()
            }.show()
    }

    override fun onFinishCallback(activity: Activity, requestCode: Int, code: String, msg: String) {
        CJPayCallBackCenter.getInstance().getPayCallback()?.onPayResult(requestCode, code, msg)
    }

    private companion object {
        const val MASK = "cj_pay_loading_mask"
    }
}
