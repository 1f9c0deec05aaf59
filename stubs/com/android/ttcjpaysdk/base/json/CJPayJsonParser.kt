// Stands in for the pay SDK's com.android.ttcjpaysdk.base.json.CJPayJsonParser: writes a CJPayObject's fields
// (its own and its superclasses', static and transient ones left out) as JSON under their names.
package com.android.ttcjpaysdk.base.json

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.json.JSONArray
import org.json.JSONObject

object CJPayJsonParser {
    @JvmStatic
    fun toJson(obj: CJPayObject?): JSONObject? {
        if (obj == null) return null
        return try {
            val json = JSONObject()
            fields(obj.javaClass).forEach { json.put(it.name, write(it.get(obj))) }
            json
        } catch (e: Exception) {
            null
        }
    }

    internal fun fields(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }.toList()

    private fun write(value: Any?): Any? = when (value) {
        is CJPayObject -> toJson(value)
        is Collection<*> -> JSONArray().apply { value.forEach { put(write(it)) } }
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), write(v)) } }
        else -> value
    }
}
