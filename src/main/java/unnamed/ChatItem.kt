package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * An item of a list the creator picks from or reads: the live chat's entries (messages, tips,
 * topics...) extend it, and the story editor's colour options are built from it directly with
 * their id, swatch drawable, colour and text size.
 */
open class ChatItem(
    val id: Int = 0,
    @DrawableRes val drawableRes: Int = 0,
    @ColorRes val colorRes: Int = 0,
    val textSize: Int = 0,
)
