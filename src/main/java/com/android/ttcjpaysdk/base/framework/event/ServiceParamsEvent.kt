/*
 * Event that carries JSON parameters and an optional service name.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event
import org.json.JSONObject

class ServiceParamsEvent(private val params: JSONObject, private val service: String?) :
        Event() {
    /**
     * Callers that pass only the parameters get a null service.
     */
    constructor(params: JSONObject) : this(params, null)
}
