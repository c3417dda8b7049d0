/*
 * Holds the views of one tip row, each stored once in a final field by the constructor. getRoot
 * hands back the LinearLayoutCompat that is the row's view. Several parameters are stored under
 * shorter field names, for example messageDateTimeTextView becomes dateTimeTextView and storyImage
 * becomes storyImageView.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of list_item_story_tips_message (a tip sent on one of the creator's stories), under
 * the names the message list binds it by.
 */
public final class StoryTipsMessageBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    /**
     * These fields are typed as plain View, so a caller must cast one before using text or image
     * methods on it.
     */
    public final View dateTimeTextView;
    public final View dayDateTextView;
    public final View messageTextLayout;
    public final View messageTextView;
    public final View reactionsComposeView;
    public final View storyImageView;
    public final View tipsMessageView;
    public final View userImageView;

    /**
     * Every parameter after root is a plain View, so passing two views in swapped order still
     * compiles and binds them to the wrong fields.
     */
    public StoryTipsMessageBinding(LinearLayoutCompat root, View messageDateTimeTextView, View messageDayDateTextView, View messageTextLayout, View messageTextView, View reactionsComposeView, View storyImage, View tipsMessageLayoutRoot, View userImageView) {
        this.root = root;
        this.dateTimeTextView = messageDateTimeTextView;
        this.dayDateTextView = messageDayDateTextView;
        this.messageTextLayout = messageTextLayout;
        this.messageTextView = messageTextView;
        this.reactionsComposeView = reactionsComposeView;
        this.storyImageView = storyImage;
        // The view passed as tipsMessageLayoutRoot is kept in its own field, separate from root.
        this.tipsMessageView = tipsMessageLayoutRoot;
        this.userImageView = userImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
