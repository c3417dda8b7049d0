/*
 * Pairs an emoji with an integer range, as a value compared by both fields.
 */
package unnamed

import kotlin.ranges.IntRange

data class EmojiRange(
    @JvmField val emoji: GoogleEmoji,
    @JvmField val range: IntRange
)
