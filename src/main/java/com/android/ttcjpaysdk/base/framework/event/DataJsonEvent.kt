/*
 * Event whose data string and JSON fields are read-only and declared as null.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event
import org.json.JSONObject

class DataJsonEvent : Event() {
    val data: String? = null
    val json: JSONObject? = null
}
