package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A chosen fan's row in the mass message's selected list (SendOptionsAdapter). */
class FollowerViewHolder(val binding: ReactionItemBinding) : RecyclerView.ViewHolder(binding.root)
