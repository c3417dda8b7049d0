package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled audio message in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class MessageAudioViewHolder(
    val binding: PostMediaBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {
}
