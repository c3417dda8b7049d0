package unnamed

import androidx.annotation.DrawableRes

/**
 * An action tile of the timeline's highlights row (go live, post labels, a bundle, a campaign, a
 * cam jam): its fixed id names the action the timeline runs when it is tapped.
 */
data class HighlightListItem(
    override val id: String,
    val title: String,
    @DrawableRes val iconRes: Int,
) : ListItem(id)
