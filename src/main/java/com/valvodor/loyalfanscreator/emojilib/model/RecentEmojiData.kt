/*
 * One emoji's name, short name and text, with the same fields as DisplayableEmoji but not a
 * ListItem.
 */
package com.valvodor.loyalfanscreator.emojilib.model

data class RecentEmojiData(
    val name: String,
    val shortName: String,
    val emoji: String
)
