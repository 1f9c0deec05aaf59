/*
 * Event with a read-only integer value that is declared as zero.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class ValueEvent : Event() {
    val value: Int = 0
}
