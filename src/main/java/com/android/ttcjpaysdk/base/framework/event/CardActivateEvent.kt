/*
 * Event carrying four public result strings plus a private style and pay token.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class CardActivateEvent(
    val code: String,
    val amount: String,
    val successDesc: String,
    val activateFailDesc: String,
    private val style: String,
    private val payToken: String
) : Event()
