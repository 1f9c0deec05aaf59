/*
 * Statistics source that reports a fixed count as its value and reads pending and saved items from
 * ItemStorage's shared holder. It hands JSON output and parameter handling to StatisticsSource
 * helpers.
 */
package statistics

import org.json.JSONObject

class DataStatistics(val count: Int): StatisticsSource {

    override fun getVersion(): Int  =7

    override fun getStorageKey(): String = "data_storage_count"

    override fun getPendingItems(): List<Any?> = ItemStorage.StorageHolder.getPendingItems()

    override fun getSavedItems(): List<Any?> = ItemStorage.StorageHolder.getSavedItems()

    override fun toJson(): JSONObject = StatisticsSource.toJson(this)

    override fun onParams(params: JSONObject) {
        StatisticsSource.handleParams(params)
    }

    override fun getType(): String = "data_statistics"

    override fun getValue(): Any = count
}
