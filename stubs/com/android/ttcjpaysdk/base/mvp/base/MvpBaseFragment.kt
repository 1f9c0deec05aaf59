// Stands in for the pay SDK's com.android.ttcjpaysdk.base.mvp.base.MvpBaseFragment: the base of the pay screens'
// fragments, typed by their presenter.
@file:Suppress("DEPRECATION")

package com.android.ttcjpaysdk.base.mvp.base

import android.app.Fragment
import mvp.BasePresenter

abstract class MvpBaseFragment<P : BasePresenter<*, *>> : Fragment()
