/*
 * Event holding one private origin string that defaults to empty.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class FromEvent(private val from: String = "") : Event()
