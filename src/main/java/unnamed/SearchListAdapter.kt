package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/**
 * The groups (kind 9, GroupItem) or the fans (any other kind, FanItem) found by a discount form's
 * search: a tap hands the group's id or the fan to the callback, which is a GroupItemCallback or a
 * FanItemCallback to match.
 */
class SearchListAdapter(
    val layoutInflater: LayoutInflater,
    val callback: Any,
    val kind: Int,
) : ListAdapter<Any, SearchListAdapter.ItemViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        if (kind == 9) layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        else layoutInflater.inflate(R.layout.list_item_search_fan, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        if (kind == 9) {
            val group = getItem(position) as GroupItem
            view.findViewById<TextView>(android.R.id.text1)!!.text = group.groupName
            view.setOnClickListener { (callback as GroupItemCallback).onGroupSelected(group.id) }
        } else {
            val fan = getItem(position) as FanItem
            view.findViewById<TextView>(R.id.fanName)!!.text = fan.fanName
            view.findViewById<LFUserProfilePictureView>(R.id.fanImage)!!.updateProfile(fan.fanImageUrl, fan.fanName, false, false)
            view.setOnClickListener { (callback as FanItemCallback).onFanSelected(fan) }
        }
    }
}
