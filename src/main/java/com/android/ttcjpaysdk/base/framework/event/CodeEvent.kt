/*
 * Event holding one private code string that defaults to empty.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class CodeEvent(private val code: String = "") : Event() {
}
