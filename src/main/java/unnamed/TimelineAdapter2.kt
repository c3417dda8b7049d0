package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableReaction
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSale
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableVoter

/**
 * The list of a post's sheets; [kind] names the sheet (0 a fundraising's options, 1 a poll option's
 * voters, 2 a post's reactions, 3 a post's sales). A reaction row shows who reacted and the reaction's icon, a voter
 * row who voted, an option row its amount; while a page loads, a loading row ends the list.
 */
class TimelineAdapter2(context: Context, val kind: Int) : ListAdapter<Any, RecyclerView.ViewHolder>(SameRows) {
    private val inflater = LayoutInflater.from(context)

    /** The rows last handed in (the list shows them once their diff is done). */
    private var rows: List<Any> = emptyList()

    override fun submitList(list: List<Any>?) {
        rows = list.orEmpty()
        super.submitList(list)
    }

    override fun submitList(list: List<Any>?, commitCallback: Runnable?) {
        rows = list.orEmpty()
        super.submitList(list, commitCallback)
    }

    fun addLoadingItem() {
        if (rows.lastOrNull() !== LoadingRow) submitList(rows + LoadingRow)
    }

    fun removeLoadingItem() {
        if (rows.lastOrNull() === LoadingRow) submitList(rows - LoadingRow)
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) === LoadingRow) LOADING else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == LOADING) R.layout.list_item_timeline_reaction_loading else R.layout.list_item_post_reaction
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view: View = holder.itemView
        val name = view.findViewById<TextView>(R.id.reactionUserName)
        val icon = view.findViewById<ImageView>(R.id.reactionIcon)
        when (val item = getItem(position)) {
            is DisplayableReaction -> {
                name?.text = item.userName ?: item.userSlug
                icon?.setImageResource(item.reactionIcon)
            }
            is DisplayableVoter -> {
                name?.text = item.userName
                icon?.visibility = View.GONE
            }
            is DisplayableSale -> {
                name?.text = view.context.getString(R.string.timeline_sale_row, item.userName, item.saleType, item.price)
                icon?.visibility = View.GONE
            }
            is Double -> {
                name?.text = String.format("$%.2f", item)
                icon?.visibility = View.GONE
            }
        }
    }

    private object LoadingRow

    private object SameRows : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem === newItem || (oldItem is ListItem && newItem is ListItem && oldItem.id == newItem.id)

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
    }

    private companion object {
        const val ROW = 0
        const val LOADING = 1
    }
}
