package unnamed

import androidx.recyclerview.widget.RecyclerView
/** A scheduled text message in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class MessageTextViewHolder(
    val binding: MessageTextItemBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {
}
