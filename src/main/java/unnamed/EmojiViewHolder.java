/*
 * A list row holder that shows either a category name or a single emoji in one AppCompatTextView.
 * The static createBinding inflates the row layout before the superclass is constructed, and bind
 * decides per item whether the row is a header or a clickable emoji. The click callback is stored
 * at construction and shared by every bind on this holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData;

import kotlin.jvm.functions.Function1;

public final class EmojiViewHolder extends BaseViewHolder {

    public final Function1 onEmojiClick;

    public EmojiViewHolder(LayoutInflater inflater, ViewGroup parent, Function1 onEmojiClick) {
        super(createBinding(inflater, parent));
        // Calling getClass on a null callback throws NullPointerException, so a null onEmojiClick
        // fails here rather than at click time.
        onEmojiClick.getClass();
        this.onEmojiClick = onEmojiClick;
    }

    private static ItemEmojiLayoutBinding createBinding(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        inflater.getClass();
        View rootView = inflater.inflate(R.layout.item_emoji_layout, container, false);
        // If throwMissing returns instead of throwing, the throw null still stops construction
        // with a NullPointerException.
        if (rootView == null) {
            ErrorReporter2.throwMissing("rootView");
            throw null;
        }
        // The inflated root must be the text view itself; it serves both as the binding's root and
        // as emojiView.
        AppCompatTextView typedObj = (AppCompatTextView) rootView;
        return new ItemEmojiLayoutBinding(typedObj, typedObj);
    }

    @Override
    public final void bind(RootViewProvider binding, Object item) {
        ItemEmojiLayoutBinding tb = (ItemEmojiLayoutBinding) binding;
        // The list holds each category's name above its emojis: a name row shows the name and picks nothing.
        if (item instanceof DisplayableEmojiData.DisplayableEmojiCategory) {
            tb.emojiView.setText(((DisplayableEmojiData.DisplayableEmojiCategory) item).getName());
            tb.emojiView.setOnClickListener(null);
            return;
        }
        // Any item that is not a category has to be a DisplayableEmoji, or this cast throws
        // ClassCastException.
        DisplayableEmojiData.DisplayableEmoji emoji = (DisplayableEmojiData.DisplayableEmoji) item;
        tb.getClass();
        AppCompatTextView emojiView = tb.emojiView;
        emojiView.setText(emoji.getEmoji());
        // Each bind replaces the previous listener, so a recycled row never keeps an earlier emoji
        // or a category's cleared listener.
        emojiView.setOnClickListener(new ViewClickDispatcher(22, this, emoji));
    }
}
