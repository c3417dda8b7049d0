package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters: subclasses create the row holders, this class keeps the submitted
 * rows (diffed by equality) and binds each one through its BaseViewHolder.
 */
abstract class AdapterSupertype : ListAdapter<Any, RecyclerView.ViewHolder>(SameItems) {

    fun getItems(position: Int): Any = getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseViewHolder) {
            holder.bind(holder.binding as RootViewProvider, getItem(position))
        }
    }

    private object SameItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
