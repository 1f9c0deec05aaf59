/*
 * Event that carries one non-null token string, held in a private field.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class TokenEvent(private val token: String) : Event()
