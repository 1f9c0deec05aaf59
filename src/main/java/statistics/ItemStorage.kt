/*
 * One shared store of statistics items, kept in two lists under the holder's lock. Reads return
 * copies, and save moves everything pending to saved in one locked step.
 */
package statistics

/** The items of the statistics sources, shared by all of them: pending until reported, then saved. */
class ItemStorage {
    object StorageHolder {
        private val pending = mutableListOf<Any?>()
        private val saved = mutableListOf<Any?>()

        @Synchronized
        fun getPendingItems(): List<Any?> = pending.toList()

        @Synchronized
        fun getSavedItems(): List<Any?> = saved.toList()

        @Synchronized
        fun add(item: Any?) {
            pending.add(item)
        }

        @Synchronized
        fun save() {
            saved.addAll(pending)
            pending.clear()
        }
    }
}
