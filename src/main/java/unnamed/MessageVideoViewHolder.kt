package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled video message in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class MessageVideoViewHolder(
    val binding: MediaMessageBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {
}
