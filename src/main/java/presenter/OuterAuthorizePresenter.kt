/*
 * Posts the screen's parameters to two pay-server paths and hands each answer, parsed into its
 * bean, to the attached CJPayOuterAuthorizeActivity. The view is read when the answer arrives, not
 * when the request starts. A screen detached in between, or a view of another class, is therefore
 * skipped.
 */
package presenter

import com.android.ttcjpaysdk.base.json.CJPayJsonParser
import com.android.ttcjpaysdk.base.network.CJPayNetworkManager
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity
import com.pangrowth.empay.R

/**
 * Asks the pay server for the authorize answer and for the bind (byte pay) answer and hands each to the screen;
 * a request that fails reaches the screen as a network error.
 */
class OuterAuthorizePresenter : mvp.BasePresenter<Any, OuterAuthorizeLogger>() {
    /**
     * Created with the presenter because the setter is protected; the screen reads this one
     * instance.
     */
    init {
        logger = OuterAuthorizeLogger()
    }

    fun bindAuthorize(params: Map<String, String>) {
        CJPayNetworkManager.post(AUTHORIZE_PATH, params) { json ->
            val screen = view as? CJPayOuterAuthorizeActivity ?: return@post
            // A null answer means the request failed. Authorize shows a one-button error dialog,
            // while the bind below only toasts, so a failed bind leaves the screen usable.
            if (json == null) {
                screen.showSingleBtnError(null, screen.getString(R.string.cj_pay_network_exception))
            } else {
                screen.handleAuthorizeResult(CJPayJsonParser.fromJson(json, CJPayBindAuthorizeBean::class.java) as CJPayBindAuthorizeBean?)
            }
        }
    }

    fun bindBytePay(params: Map<String, String>) {
        CJPayNetworkManager.post(BYTE_PAY_PATH, params) { json ->
            val screen = view as? CJPayOuterAuthorizeActivity ?: return@post
            if (json == null) {
                screen.showErrorToast(null, screen.getString(R.string.cj_pay_network_exception))
            } else {
                screen.handleBytePayResult(CJPayJsonParser.fromJson(json, CJPayBindBytePayBean::class.java) as CJPayBindBytePayBean?)
            }
        }
    }

    companion object {
        const val AUTHORIZE_PATH = "/outer/authorize"
        const val BYTE_PAY_PATH = "/outer/bind_byte_pay"
    }
}
