/*
 * Mutable holder pairing a reaction type with its title and drawable resource id.
 */
package unnamed

import androidx.annotation.DrawableRes

data class ReactionsCounter(
    var iconTitle: String,

    @DrawableRes
    var reactionIcon: Int,

    var reactionType: String
)
