// Stands in for the data platform's com.bytedance.dataplatform.config.ExperimentKey: an experiment's key, type and
// default; getValue reads it from the platform's settings (setting()).
package com.bytedance.dataplatform.config

class ExperimentKey(private val key: String, private val type: Class<*>, private val defaultValue: Any?) {
    private var sticky = false

    fun setSticky(sticky: Boolean): ExperimentKey = apply { this.sticky = sticky }

    fun getValue(sticky: Boolean): Any? = setting(key, type, defaultValue, sticky || this.sticky)
}
