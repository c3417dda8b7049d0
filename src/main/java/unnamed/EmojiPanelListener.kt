package unnamed

import com.valvodor.loyalfanscreator.emojilib.model.DisplayableCategory
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData

/**
 * Told the emoji picker's taps (EmojiPanelController): a tapped emoji row hands on its emoji's text
 * to onEmojiSelected, which the picker's host (the emoji sheet) implements.
 */
interface EmojiPanelListener {
    fun onEmojiSelected(emoji: String)

    fun onEmojiClicked(emoji: DisplayableEmojiData.DisplayableEmoji) = onEmojiSelected(emoji.emoji)

    fun onCategoryClicked(category: DisplayableCategory) {}
}
