/*
 * Pairs a reaction type string with the drawable resource of its icon.
 */
package unnamed

import androidx.annotation.DrawableRes

internal data class ReactionOption(
    val type: String,
    @DrawableRes val iconRes: Int
)
