/*
 * Event with a read-only enabled flag that is declared as false.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class FlagEvent : Event() {
    val isEnabled: Boolean = false
}
