package unnamed;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of a partner's row with an avatar: list_item_message_tips (kind 9: a tip, its text and
 * amount) and list_item_story_message (kind 11: a reply to a story). The views are named by their place in
 * the row, as the message list binds them.
 */
public final class MessageWithAvatarBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final View dateTimeTextView;
    public final View dayDateTextView;
    public final View messageView;
    public final View bodyView;
    public final View extraView;
    public final View attachmentView;
    public final View userImageView;
    public final int kind;

    public MessageWithAvatarBinding(LinearLayoutCompat root, View dateTimeTextView, View dayDateTextView, View messageView, View bodyView, View extraView, View attachmentView, View userImageView, int kind) {
        this.root = root;
        this.dateTimeTextView = dateTimeTextView;
        this.dayDateTextView = dayDateTextView;
        this.messageView = messageView;
        this.bodyView = bodyView;
        this.extraView = extraView;
        this.attachmentView = attachmentView;
        this.userImageView = userImageView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
