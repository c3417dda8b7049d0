/*
 * Pairs a sticker's container with its emoji text view as the caller built them. Nothing here
 * looks views up, so both must exist before the binding is made.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.createstory.ui.view.EmojiAutoResizeTextView;

/**
 * The views of layout_emoji_sticker_view: the container and the emoji's text.
 */
public final class LayoutEmojiStickerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EmojiAutoResizeTextView emojiTextView;

    public LayoutEmojiStickerViewBinding(@NonNull ConstraintLayout container, @NonNull EmojiAutoResizeTextView emojiTextView) {
        this.container = container;
        this.emojiTextView = emojiTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The container doubles as the root, so getRoot and container give one and the same view.
        return container;
    }
}
