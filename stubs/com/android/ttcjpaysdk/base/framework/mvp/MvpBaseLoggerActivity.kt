// Stands in for the pay SDK's base screen com.android.ttcjpaysdk.base.framework.mvp.MvpBaseLoggerActivity: on
// create it injects the routed extras, shows getLayoutId(), makes the presenter (which holds the logger) and
// attaches itself to it, then runs initViews() and initData(); it shows and dismisses the common dialog.
package com.android.ttcjpaysdk.base.framework.mvp

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.android.ttcjpaysdk.base.service.annotation.CJPayRouterAPI
import dialog.CJPayDialogBuilder
import mvp.BasePresenter

abstract class MvpBaseLoggerActivity<M, L> : Activity() {
    private var presenter: BasePresenter<M, L>? = null
    private var commonDialog: Dialog? = null

    abstract fun createPresenter(): BasePresenter<M, L>

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initData()

    open fun isSwipeBackEnabled(): Boolean = true

    fun getPresenter(): BasePresenter<M, L>? = presenter

    fun getLogger(): L? = presenter?.logger

    fun showCommonDialog(builder: CJPayDialogBuilder) {
        dismissCommonDialog()
        commonDialog = builder.create().also { it.show() }
    }

    fun dismissCommonDialog() {
        commonDialog?.dismiss()
        commonDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CJPayRouterAPI.inject(this)
        setContentView(getLayoutId())
        presenter = createPresenter().also { it.attachView(this) }
        initViews()
        initData()
    }

    override fun onDestroy() {
        dismissCommonDialog()
        presenter?.detachView()
        super.onDestroy()
    }
}
