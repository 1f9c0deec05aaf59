/*
 * Runs one outer-pay bind-authorize flow. initData looks up the outer pay service, shows its
 * loading, registers the bean's pay callback and sends bind_content to the presenter's
 * bindAuthorize. handleAuthorizeResult builds the authorize wrapper on success. Its confirm button
 * sends the same content to bindBytePay, and handleBytePayResult then finishes, opens a redirect
 * schema through the general pay entry, or shows an error. Every exit reports through
 * notifyFinishCallback with a string code. Back press and close send "1", completion sends "0",
 * and the error dialog and a "-1" pay result send "2".
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity

import presenter.OuterAuthorizeLogger
import presenter.OuterAuthorizePresenter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.CJPayHostInfo
import com.android.ttcjpaysdk.base.OuterPayBean
import com.android.ttcjpaysdk.base.framework.mvp.MvpBaseLoggerActivity
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.IOuterPayService
import com.android.ttcjpaysdk.base.service.annotation.CJPayAutoWired
import com.android.ttcjpaysdk.base.service.annotation.CJPayRouter
import com.android.ttcjpaysdk.base.ui.data.CJPayButtonInfo
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean
import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay
import com.bytedance.sdk.empay.proguard.toast.CJPayToastUtils
import com.pangrowth.empay.R

import contract.IOuterAuthorizeView
import counter.CounterData
import dialog.CJPayDialogBuilder
import mvp.BasePresenter

import org.json.JSONObject

import util.ObjectUtils
import wrapper.OuterAuthorizeWrapper

@CJPayRouter(value = "/authorize/CJPayOuterAuthorizeActivity")
class CJPayOuterAuthorizeActivity : MvpBaseLoggerActivity<Any, OuterAuthorizeLogger>(), IOuterAuthorizeView {

    /**
     * Read as nullable everywhere. When it is null, the request code falls back to 0 and
     * bind_content to an empty string.
     */
    @CJPayAutoWired("outer_pay_bean")
    @JvmField
    var outerPayBean: OuterPayBean? = null

    private var rootView: View? = null
    private var outerAuthorizeRoot: RelativeLayout? = null

    /**
     * Stays null until a successful authorize response. Until then, the setLoading and setVisible
     * calls on it are skipped by the safe calls.
     */
    private var authorizeView: OuterAuthorizeWrapper? = null
    /**
     * Assigned in initData. If the lookup returns null, loading, error dialogs and finish
     * callbacks all do nothing without any error.
     */
    private var payService: IOuterPayService? = null

    override fun createPresenter(): BasePresenter<Any, OuterAuthorizeLogger> {
        return OuterAuthorizePresenter()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.cj_pay_activity_outer_authorize_layout
    }

    override fun initViews() {
        rootView = this.findViewById(R.id.cj_pay_single_fragment_activity_root_view)
        outerAuthorizeRoot = this.findViewById(R.id.cj_pay_outer_authorize_root)
    }

    /**
     * The service is fetched and the callback registered before the request goes out, because the
     * result handlers rely on both.
     */
    override fun initData() {
        payService = CJPayServiceManager.getInstance().getIService(IOuterPayService::class.java)
        payService?.startLoading(this)

        CJPayCallBackCenter.getInstance().setPayCallback(outerPayBean?.getPayCallback())

        reportBindContent()
    }

    /**
     * The cancel-style code "1" is reported before the superclass closes the screen.
     */
    override fun onBackPressed() {
        notifyFinishCallback("1", "")
        super.onBackPressed()
    }

    private fun reportBindContent() {
        val map = HashMap<String, String>()
        map["bind_content"] = outerPayBean?.getParam("bind_content") ?: ""
        (getPresenter() as? OuterAuthorizePresenter)?.bindAuthorize(map)
    }

    /**
     * Same payload as reportBindContent, but sent to bindBytePay. It is triggered only by the
     * confirm button.
     */
    private fun reportBindContentAgain() {
        val map = HashMap<String, String>()
        map["bind_content"] = outerPayBean?.getParam("bind_content") ?: ""
        (getPresenter() as? OuterAuthorizePresenter)?.bindBytePay(map)
    }

    /**
     * Only content is shown and title is ignored. The wrapper's loading state is cleared so the
     * user can retry.
     */
    fun showErrorToast(title: String?, content: String?) {
        CJPayToastUtils.showToast(this, content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
        ObjectUtils.check(getLogger())
        authorizeView?.setLoading(false)
        ObjectUtils.check(getLogger())
    }

    fun handleAuthorizeResult(authorizeBean: CJPayBindAuthorizeBean?) {
        // A null bean compares as not true, so it takes the failure path. That path passes false
        // to both hide flags and opens a single-button error dialog with empty content.
        if (authorizeBean?.isResponseOK() == true) {
            payService?.hideLoading(this, true, hideMask = true)
            authorizeView = OuterAuthorizeWrapper(outerAuthorizeRoot, authorizeBean, object : OuterAuthorizeWrapper.OnActionListener {
                override fun onProtocolClick(name: String) {
                    notifyLoadingDone()
                }

                override fun onConfirmClick(buttonName: String) {
                    reportBindContentAgain()
                    notifyLoadingDone()
                }

                // Reports "1" and closes, matching the back-press path.
                override fun onCloseClick() {
                    notifyFinishCallback("1", "")
                    notifyLoadingDone()
                    finish()
                }

            })
            authorizeView?.setVisible(true)
            ObjectUtils.check(getLogger())
        } else {
            payService?.run {
                hideLoading(this@CJPayOuterAuthorizeActivity, false, hideMask = false)
                showSingleBtnErrorDialog(this@CJPayOuterAuthorizeActivity, outerPayBean?.requestCode ?: 0, "")
            }
        }
    }

    /**
     * title is unused. A null content becomes an empty string for the dialog.
     */
    fun showSingleBtnError(title: String?, content: String?) {
        payService?.showSingleBtnErrorDialog(this, outerPayBean?.requestCode ?: 0, content ?: "")
        ObjectUtils.check(getLogger())
    }

    fun handleBytePayResult(bytepayBean: CJPayBindBytePayBean?) {
        // Worked cases: OK with is_complete reports "0" and finishes; OK without it opens
        // redirect_url. A failure with button_info shows the dialog, or a network toast if the
        // info is incomplete. A null bean or missing button_info shows msg, or the network text
        // when msg is empty.
        if (bytepayBean != null && bytepayBean.isResponseOK()) {
            ObjectUtils.check(getLogger())
            if (bytepayBean.is_complete) {
                notifyFinishCallback("0", "")
                finish()
            } else {
                openSchema(bytepayBean.redirect_url, bytepayBean.is_redirect_url_lynx)
            }
        } else {
            val info = bytepayBean?.button_info
            if (bytepayBean != null && info != null) {
                if (!showErrorButton(info)) {
                    CJPayToastUtils.showToast(this, getString(R.string.cj_pay_network_exception), Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
                }
            } else {
                val content = if (TextUtils.isEmpty(bytepayBean?.msg)) {
                    getString(R.string.cj_pay_network_exception)
                } else {
                    bytepayBean?.msg
                }
                CJPayToastUtils.showToast(this, content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
            }
            ObjectUtils.check(getLogger())
            ObjectUtils.check(getLogger())
        }
        // Runs on every branch, including after finish() has been called.
        authorizeView?.setLoading(false)
    }

    private fun openSchema(schema: String?, isLynxUrl: Boolean) {
        // An empty or null schema returns with no finish callback, so the activity stays open.
        if (TextUtils.isEmpty(schema)) {
            return
        }

        val paramsJson = JSONObject()
        try {
            paramsJson.put("schema", schema);
            val payService: IGeneralPay? = CJPayCallBackCenter.getInstance().getGeneralPay()
            // Passes 98 when the URL is flagged as Lynx and 99 otherwise, together with host info
            // taken from CounterData.
            payService?.pay(this, paramsJson.toString(), if (isLynxUrl) 98 else 99, "", "", "",
                "from_native", CJPayHostInfo.toJson(CounterData.hostInfo), object : IGeneralPay.IGeneralPayCallback {
                    override fun onResult(type: Int, result: String?) {
                        val resultObject = JSONObject(result)
                        // Code "0" reports "0" and "-1" reports "2", and both finish. Any other
                        // code leaves the activity open without a callback.
                        if (TextUtils.equals(resultObject.optString("code"), "0")) {
                            notifyFinishCallback("0", "")
                            finish()
                        } else if (TextUtils.equals(resultObject.optString("code"), "-1")) {
                            notifyFinishCallback("2", "")
                            finish()
                        }
                    }

                })
        } catch (e1: Exception) {
            // Catches exceptions thrown while building the params or calling pay.
            ObjectUtils.check(getLogger())
        }
    }


    private fun showErrorButton(buttonInfo: CJPayButtonInfo?): Boolean {
        // Returns false when both main_title and page_desc are empty, or when button_desc is
        // empty. For example, main_title "" with page_desc "x" and button_desc "OK" still shows
        // the dialog and returns true.
        if ((TextUtils.isEmpty(buttonInfo?.main_title) && TextUtils.isEmpty(
                buttonInfo?.page_desc
            )) || TextUtils.isEmpty(buttonInfo?.button_desc)
        ) {
            return false
        } else {
            // Hides the authorize panel so only the dialog remains visible.
            authorizeView?.setVisible(false)
            showCommonDialog(
                CJPayDialogBuilder.getDefaultBuilder(this).setSingleBtnListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The single button reports "2", dismisses the dialog and finishes.
                        notifyFinishCallback("2", "")
                        dismissCommonDialog()
                        finish()
                    }
                })
                    .setTitle(buttonInfo?.main_title)// title
                    .setTitleBold(true)
                    .setTitleColor(resources.getColor(R.color.cj_pay_color_black_161823))
                    .setContent(buttonInfo?.page_desc)// info
                    .setSingleBtnStr(buttonInfo?.button_desc)// button_text
                    .setSingleBtnBold(true)
                    .setSingleBtnColor(resources.getColor(R.color.cj_pay_color_black_161823))
                    .setWidth(280)
            )
            return true
        }

    }


    private fun notifyFinishCallback(code: String, msg: String) {
        // Uses request code 0 when outerPayBean is null.
        payService?.onFinishCallback(this, outerPayBean?.requestCode ?: 0, code, msg)
    }


    private fun notifyLoadingDone() {
        ObjectUtils.check(getLogger())
    }

    /**
     * The view lifecycle callbacks are intentionally left empty for this screen.
     */
    override fun onViewShown() {

    }

    override fun onViewHidden() {

    }

    override fun onViewError() {

    }

}
