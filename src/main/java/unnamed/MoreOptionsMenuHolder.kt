/*
 * Binds one menu row that holds a nested RecyclerView of options. The inner adapter is built on
 * the first bind of this holder and reused, and each bind submits that item's menu list to it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

class MoreOptionsMenuHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val context: Context,
    private val callback: MoreOptionsDialogFragment2
) : BaseViewHolder(ItemMoreOptionsMenuBinding.inflate(inflater, parent, false)) {

    private lateinit var itemsAdapter: MoreOptionsAdapter

    override fun bind(viewBinding: RootViewProvider, adapterItem: Any?) {
        val binding = viewBinding as ItemMoreOptionsMenuBinding
        val item = adapterItem as DisplayableMenu
        val recyclerView = binding.recyclerView
        // A recycled holder keeps its adapter, so setup runs once; the lateinit itemsAdapter
        // relies on this check having run before submitList.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            itemsAdapter = MoreOptionsAdapter(context, callback, 1)
            recyclerView.adapter = itemsAdapter
        }
        itemsAdapter.submitList(item.menu)
    }
}
