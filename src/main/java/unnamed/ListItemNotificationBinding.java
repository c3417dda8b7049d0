/*
 * Keeps a notification row's fourteen views in final fields, so the row's bind code reads them
 * directly instead of searching the view tree each time. Nothing is looked up or checked here: the
 * constructor stores what it is given, and getRoot hands back the root for the list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * View binding of res/layout/list_item_notification.xml (one row of the notifications tab), built by
 * TransactionsAdapter's notifications screen from the views it looks up, in that order. The fields
 * carry the names the row's bind (TransactionsAdapter.bindNotification, ReactionViewHolder) reads:
 * unreadIndicator is isNotificationRead, timestamp notificationDateTextView, container the root,
 * icon notificationTypeImageView, parentText reactionOnTextView, avatar userNullImageView and
 * profilePicture userProfilePictureImageView.
 */
public final class ListItemNotificationBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView unreadIndicator;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView timestamp;
    /**
     * container is stored separately from rootView. Callers may pass the same ConstraintLayout for
     * both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView reactionImage;
    @NonNull
    public final LinearLayout reactionLayout;
    @NonNull
    public final TextView parentText;
    @NonNull
    public final TextView reactionType;
    @NonNull
    public final View separator;
    @NonNull
    public final LFUserNameView userName;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final LFUserProfilePictureView profilePicture;

    /**
     * Several parameters share a type: four TextView (message, timestamp, parentText,
     * reactionType) and four AppCompatImageView (unreadIndicator, icon, reactionImage, avatar).
     * Swapping two of the same type compiles but binds each name to the other view.
     */
    public ListItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView unreadIndicator,
            @NonNull TextView message, @NonNull TextView timestamp, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon, @NonNull AppCompatImageView reactionImage,
            @NonNull LinearLayout reactionLayout, @NonNull TextView parentText, @NonNull TextView reactionType,
            @NonNull View separator, @NonNull LFUserNameView userName, @NonNull AppCompatImageView avatar,
            @NonNull LFUserProfilePictureView profilePicture) {
        this.rootView = rootView;
        this.unreadIndicator = unreadIndicator;
        this.message = message;
        this.timestamp = timestamp;
        this.container = container;
        this.icon = icon;
        this.reactionImage = reactionImage;
        this.reactionLayout = reactionLayout;
        this.parentText = parentText;
        this.reactionType = reactionType;
        this.separator = separator;
        this.userName = userName;
        this.avatar = avatar;
        this.profilePicture = profilePicture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
