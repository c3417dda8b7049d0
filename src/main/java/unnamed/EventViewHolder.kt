package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A file event row of the media cloud file details screen ([fragment]). */
class EventViewHolder(
    @JvmField val binding: ListItemMediaCloudFileEventBinding,
    @JvmField val fragment: MediaCloudFileDetailsFragment
) : RecyclerView.ViewHolder(binding.root)
