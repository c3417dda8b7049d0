package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled image store bundle whose media is still processing in a day's events: its date only (the binding's one text). */
class ImageStoreProcessingViewHolder(
    val binding: FragmentReleaseFormActionsBinding,
) : RecyclerView.ViewHolder(binding.root) {
}
