/*
 * Holds two untyped lists: emojis with their categories, and the categories.
 */
package unnamed

data class EmojiResult(
    val emojisWithCategories: ArrayList<*>,
    val emojiCategories: ArrayList<*>
)
