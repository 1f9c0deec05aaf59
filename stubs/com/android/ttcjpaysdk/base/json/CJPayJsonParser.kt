// Stands in for the pay SDK's com.android.ttcjpaysdk.base.json.CJPayJsonParser: writes a CJPayObject's fields
// (its own and its superclasses', static and transient ones left out) as JSON under their names, and reads them
// back: fromJson(json, type) makes a type (through its no-argument constructor) and fills its fields from the JSON
// keys of the same names. Nested CJPayObjects, lists and maps are read by their declared types.
package com.android.ttcjpaysdk.base.json

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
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

    @JvmStatic
    fun fromJson(json: JSONObject?, type: Class<*>): Any? {
        if (json == null) return null
        return try {
            val obj = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            for (field in fields(type)) {
                val value = read(json.opt(field.name), field.genericType)
                if (value != null) field.set(obj, value)
            }
            obj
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

    private fun read(value: Any?, type: Type): Any? {
        if (value == null || value == JSONObject.NULL) return null
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
        val args = (type as? ParameterizedType)?.actualTypeArguments
        return when {
            CJPayObject::class.java.isAssignableFrom(raw) -> fromJson(value as? JSONObject, raw)
            List::class.java.isAssignableFrom(raw) -> (value as JSONArray).let { arr ->
                ArrayList<Any?>().apply { for (i in 0 until arr.length()) add(read(arr.opt(i), args!![0])) }
            }
            Map::class.java.isAssignableFrom(raw) -> (value as JSONObject).let { obj ->
                HashMap<String, Any?>().apply { obj.keys().forEach { put(it, read(obj.opt(it), args!![1])) } }
            }
            else -> when (raw.kotlin.javaObjectType) {
                String::class.java -> value.toString()
                Integer::class.java -> (value as? Number)?.toInt() ?: value.toString().toInt()
                java.lang.Long::class.java -> (value as? Number)?.toLong() ?: value.toString().toLong()
                java.lang.Double::class.java -> (value as? Number)?.toDouble() ?: value.toString().toDouble()
                java.lang.Boolean::class.java -> value as? Boolean ?: value.toString().toBoolean()
                else -> value
            }
        }
    }
}
