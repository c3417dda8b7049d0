/*
 * Fills the more-options sheet with either option groups or single options, chosen once by mode
 * when the adapter is built. In mode 0 every row is a MoreOptionsMenuHolder that binds its own
 * item. In any other mode every row is a plain TextView that shows an option's title and icon and
 * reports taps to the sheet. One diff callback serves both modes.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R

/**
 * The more-options sheet's lists. Mode 0 lists the menu's groups (DisplayableMenu, each a
 * MoreOptionsMenuHolder with its own list); mode 1 lists one group's options (DisplayableMenuItem), and a tap
 * on one tells the sheet.
 */
class MoreOptionsAdapter(
    private val context: Context,
    private val callback: MoreOptionsDialogFragment2,
    private val mode: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    private class OptionHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * The holder type follows mode alone, not viewType, so all rows of one adapter are alike;
         * onBindViewHolder tells them apart by the holder's class.
         */
        return if (mode == 0) MoreOptionsMenuHolder(inflater, parent, context, callback)
        else OptionHolder(inflater.inflate(R.layout.item_more_option, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is MoreOptionsMenuHolder) {
            holder.bind(holder.binding as RootViewProvider, item)
            return
        }
        // The item must be a DisplayableMenuItem, and the root of item_more_option must be a
        // TextView, or these casts throw.
        val option = (item as DisplayableMenuItem).type
        (holder.itemView as TextView).apply {
            text = context.getString(option.itemTitle)
            setCompoundDrawablesRelativeWithIntrinsicBounds(option.itemIcon, 0, 0, 0)
            // Each bind replaces the listener, so a recycled row reports the option it shows now.
            setOnClickListener { callback.onOptionSelected(option) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Two groups match when their ids match, so a changed group is updated in place; other
            // items match only when they are equal.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                if (oldItem is DisplayableMenu && newItem is DisplayableMenu) oldItem.id == newItem.id else oldItem == newItem

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
