// Stands in for the pay SDK's JSON reader com.android.ttcjpaysdk.base.json.b_2: a(json, type) makes a type
// (through its no-argument constructor) and fills its fields from the JSON keys of the same names, the reverse
// of CJPayJsonParser.toJson. Nested CJPayObjects, lists and maps are read by their declared types.
package com.android.ttcjpaysdk.base.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

object b_2 {
    @JvmStatic
    fun a(json: JSONObject?, type: Class<*>): Any? {
        if (json == null) return null
        return try {
            val obj = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            for (field in CJPayJsonParser.fields(type)) {
                val value = read(json.opt(field.name), field.genericType)
                if (value != null) field.set(obj, value)
            }
            obj
        } catch (e: Exception) {
            null
        }
    }

    private fun read(value: Any?, type: Type): Any? {
        if (value == null || value == JSONObject.NULL) return null
        val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
        val args = (type as? ParameterizedType)?.actualTypeArguments
        return when {
            CJPayObject::class.java.isAssignableFrom(raw) -> a(value as? JSONObject, raw)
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
