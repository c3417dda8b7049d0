/*
 * A sealed list entry that is either a category header or an emoji with its short name and text;
 * both kinds pass their name to ListItem.
 */
package com.valvodor.loyalfanscreator.emojilib.model

import unnamed.ListItem

sealed class DisplayableEmojiData(open val name: String) : ListItem(name){
    data class DisplayableEmojiCategory(override val name: String) : DisplayableEmojiData(name)
    data class DisplayableEmoji(
        override val name: String,
        val shortName: String,
        val emoji: String
    ) : DisplayableEmojiData(name)
}
