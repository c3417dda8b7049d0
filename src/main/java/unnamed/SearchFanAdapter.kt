/*
 * A RecyclerView list adapter for fan search results. Submitted lists are diffed by fan id and
 * equality, each row is inflated from list_item_search_fan and bound to its fan, and a row tap
 * passes that fan to the listener's onResult.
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
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/**
 * The fans found by the fan discount's search: each row shows the fan's picture and name, and a tap
 * hands the fan to the listener.
 */
class SearchFanAdapter(
    val context: Context,
    val listener: SearchResultListener<FanItem>,
) : ListAdapter<FanItem, SearchFanAdapter.FanViewHolder>(object : DiffUtil.ItemCallback<FanItem>() {
    /**
     * The same id means the same row, so DiffUtil treats an edit as a change rather than a removal
     * and insert; full equality decides whether the row is bound again.
     */
    override fun areItemsTheSame(oldItem: FanItem, newItem: FanItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: FanItem, newItem: FanItem) = oldItem == newItem
}) {

    class FanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fanImage: LFUserProfilePictureView = view.findViewById(R.id.fanImage)!!
        val fanName: TextView = view.findViewById(R.id.fanName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FanViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_search_fan, parent, false))

    override fun onBindViewHolder(holder: FanViewHolder, position: Int) {
        val fan = getItem(position)
        holder.fanName.text = fan.fanName
        holder.fanImage.updateProfile(fan.fanImageUrl, fan.fanName, false, false)
        // The click listener is set again on each bind, so a recycled row reports the fan it now
        // shows.
        holder.itemView.setOnClickListener { listener.onResult(fan) }
    }
}
