/*
 * Event holding a private animation flag that defaults to false.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class AnimEvent(private val doAnim: Boolean = false) : Event()
