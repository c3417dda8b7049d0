package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of an emoji row (layout item_emoji_layout), as the view-binding generator writes them:
 * the row is its one text view. EmojiViewHolder inflates it.
 */
public final class ItemEmojiLayoutBinding implements RootViewProvider {
    private final AppCompatTextView rootView;
    public final AppCompatTextView emojiView;

    public ItemEmojiLayoutBinding(AppCompatTextView rootView, AppCompatTextView emojiView) {
        this.rootView = rootView;
        this.emojiView = emojiView;
    }

    public View getRoot() {
        return rootView;
    }
}
