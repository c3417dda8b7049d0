/*
 * Wraps the inflated sticker layout as its only child and binds its text view; setEmojiInfo writes
 * the given emoji text, and null clears it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.view.EmojiAutoResizeTextView

/**
 * An emoji placed on a story: its text fills the view and resizes with it.
 */
class EmojiStickerView(context: Context) : ConstraintLayout(context, null) {
    val binding: LayoutEmojiStickerViewBinding

    init {
        // The layout is inflated unattached and added by hand so that its own root comes back to
        // cast and bind; the !! throws if emojiTextView is missing.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_emoji_sticker_view, this, false) as ConstraintLayout
        addView(view)
        binding = LayoutEmojiStickerViewBinding(view, view.findViewById<EmojiAutoResizeTextView>(R.id.emojiTextView)!!)
    }

    fun setEmojiInfo(emoji: String?) {
        binding.emojiTextView.text = emoji
    }
}
