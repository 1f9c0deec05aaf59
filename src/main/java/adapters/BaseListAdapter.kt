/*
 * Abstract base for a list adapter that owns a mutable item list and a layout inflater built from
 * the given context; subclasses supply view types, item counts, view-holder creation and binding.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter {
    val items: ArrayList<Any?>
    val inflater: LayoutInflater
    var position: Int = 0

    constructor(context: Context?) {
        items = ArrayList<Any?>()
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
     * Copies the given elements into the existing list instead of swapping the reference, so the
     * val list keeps its identity.
     */
    open fun replaceItems(items: ArrayList<Any?>) {
        this.items.clear()
        this.items.addAll(items)
    }

    companion object
}
