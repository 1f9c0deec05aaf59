/*
 * Same adapter contract as BaseListAdapter, but the item list is created at declaration and there
 * is no position field; subclasses implement view types, counts, holder creation and binding.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter {
    val items: ArrayList<Any?> = ArrayList<Any?>()
    val inflater: LayoutInflater

    constructor(context: Context?) {
        inflater = LayoutInflater.from(context)
    }

    abstract fun getItemViewType(position: Int): Int

    abstract fun getItemCount(): Int

    abstract fun onCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder?

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int)

    /**
     * Replaces contents in place, keeping the same list object.
     */
    open fun replaceItems(items: ArrayList<Any?>) {
        this.items.clear()
        this.items.addAll(items)
    }
}
