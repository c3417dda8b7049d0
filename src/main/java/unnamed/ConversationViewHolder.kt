package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A conversation row of the messages tab; [fragment] is the screen its avatar click opens the user's screens from. */
class ConversationViewHolder(val binding: ListItemConversationBinding, val fragment: ConversationItemListener) :
    RecyclerView.ViewHolder(binding.rootView)
