package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A warning row of the notifications tab (payouts, tax forms, shout-outs); fragment is the notifications
 * screen, which marks the tapped warning read.
 */
class WarningViewHolder(val binding: ListItemFollowerBinding, val fragment: NotificationsFragment) :
    RecyclerView.ViewHolder(binding.root)
