package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled gif message in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class MessageGifViewHolder(
    val binding: MediaMessageBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {
}
