package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled image message in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class MessageImagesViewHolder(
    val binding: PostMediaItemBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {
}
