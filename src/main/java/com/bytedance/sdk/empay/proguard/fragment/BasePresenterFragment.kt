/*
 * Abstract MVP fragment base, typed by its presenter, that adds an optional payment helper for
 * subclasses.
 */
package com.bytedance.sdk.empay.proguard.fragment

abstract class BasePresenterFragment<P : presenter.BasePresenter>(): com.android.ttcjpaysdk.base.mvp.base.MvpBaseFragment<P>() {

    /**
     * Starts null and is never set here.
     */
    var paymentHelper: helper.PaymentHelper? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
