/*
 * Event that carries one nullable token string, held in a private field.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class AccessTokenEvent(private val token: String?) : Event()
