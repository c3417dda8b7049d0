package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A mass message audience filter's row in SendOptionsAdapter. */
class FilterViewHolder(val binding: CampaignOffersBinding) : RecyclerView.ViewHolder(binding.root)
