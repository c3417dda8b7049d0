package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A file event row of the media cloud file details screen ([v]). */
class EventViewHolder(
    @JvmField val binding: ListItemMediaCloudFileEventBinding,
    @JvmField val v: MediaCloudFileDetailsFragment
) : RecyclerView.ViewHolder(binding.root)
