/*
 * Describes a reported statistics value. Its companion builds the report and feeds every source's
 * parameters into the one shared ItemStorage.
 */
package statistics

import org.json.JSONArray
import org.json.JSONObject

/**
 * A value that is reported with the items recorded for it: items handed in through onParams wait as
 * pending until a report (toJson) takes them; from then on they count as saved.
 */
interface StatisticsSource {
    fun getVersion(): Int
    fun getStorageKey(): String
    fun getPendingItems(): List<Any?>
    fun getSavedItems(): List<Any?>
    fun toJson(): JSONObject
    fun onParams(params: JSONObject)
    fun getType(): String
    fun getValue(): Any

    companion object {
        fun toJson(source: StatisticsSource): JSONObject {
            val json = JSONObject()
                .put("type", source.getType())
                .put("value", source.getValue())
                .put("version", source.getVersion())
                .put("key", source.getStorageKey())
                .put("pending", JSONArray(source.getPendingItems()))
                .put("saved", JSONArray(source.getSavedItems()))
            // save runs only after both arrays are built, so the report shows the lists as they
            // stood before it. It then moves every pending item of the shared storage to saved,
            // whichever source added it.
            ItemStorage.StorageHolder.save()
            return json
        }

        fun handleParams(params: JSONObject) {
            ItemStorage.StorageHolder.add(params)
        }
    }
}
