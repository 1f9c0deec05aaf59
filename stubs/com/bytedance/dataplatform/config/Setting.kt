// Stands in for the data platform's settings (com.bytedance.dataplatform.config.Setting and setting()): the
// experiment values the platform was given, by key. setting() reads one as the type asked, or the default when
// it is absent or of another type; a sticky read keeps the first value read for its key from then on.
package com.bytedance.dataplatform.config

object Setting {
    internal val values = HashMap<String, Any?>()
    internal val stickyValues = HashMap<String, Any?>()

    /** The platform's settings are read fresh each time unless a read asks to be sticky. */
    @JvmStatic
    fun isSticky(): Boolean = false

    @JvmStatic
    fun put(key: String, value: Any?) {
        values[key] = value
    }
}

fun setting(key: String, type: Class<*>, defaultValue: Any?, sticky: Boolean): Any? {
    if (sticky && Setting.stickyValues.containsKey(key)) return Setting.stickyValues[key]
    val value = Setting.values[key]?.takeIf { type.kotlin.javaObjectType.isInstance(it) } ?: defaultValue
    if (sticky) Setting.stickyValues[key] = value
    return value
}
