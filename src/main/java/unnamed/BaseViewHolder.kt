package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder over a view binding: the binding's root is the row, and the adapter
 * (AdapterSupertype) hands each item to bind() together with the binding.
 */
abstract class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(binding: RootViewProvider, item: Any?)
}
