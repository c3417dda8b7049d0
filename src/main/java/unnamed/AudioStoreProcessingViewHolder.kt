package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A scheduled audio store item whose media is still processing in a day's events: its date only (the binding's one text). */
class AudioStoreProcessingViewHolder(
    val binding: FragmentReleaseFormActionsBinding,
) : RecyclerView.ViewHolder(binding.root) {
}
