/*
 * Toast event exposing a flag and a message as public Java fields.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class ToastEvent(@JvmField var showToast: Int = 0, @JvmField var toastMsg: String = "") : Event()
