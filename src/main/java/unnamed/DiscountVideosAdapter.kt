/*
 * Shows the selected videos as rows with a title and a date. Each new list the adapter receives is
 * diffed against the last one by video id, so only the rows that changed are redrawn.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R

/** The selected videos of the new video store discount screen: title and date of each. */
class DiscountVideosAdapter(
    private val inflater: LayoutInflater,
    private val listener: DiscountDeleteActionHandler,
) : ListAdapter<VideoStoreSelectedVideo, DiscountVideosAdapter.Holder>(SameVideo) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later when
         * a row is bound.
         */
        val title: TextView = view.findViewById(R.id.videoTitle)!!
        val date: TextView = view.findViewById(R.id.videoDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.list_item_discount_video, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = getItem(position)
        holder.title.text = video.videoName
        holder.date.text = video.videoDateText
    }

    private object SameVideo : DiffUtil.ItemCallback<VideoStoreSelectedVideo>() {
        /**
         * Rows match by id; a matched row is redrawn only when the whole video value differs.
         */
        override fun areItemsTheSame(oldItem: VideoStoreSelectedVideo, newItem: VideoStoreSelectedVideo) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: VideoStoreSelectedVideo, newItem: VideoStoreSelectedVideo) = oldItem == newItem
    }
}
