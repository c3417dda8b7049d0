package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled image store bundle in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class BundleViewHolder(
    val binding: PostMediaBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {
}
