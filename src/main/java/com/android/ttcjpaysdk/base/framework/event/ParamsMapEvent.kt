/*
 * Event carrying a private map of string parameters given at construction.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class ParamsMapEvent(private val params: Map<String, String>) : Event()
