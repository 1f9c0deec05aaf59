/*
 * Marker event with no fields, so only its type tells it apart.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class EmptyEventE : Event()
