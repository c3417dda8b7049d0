/*
 * Holds direct references to the fifteen views of one received-message row and hands the layout's
 * root back through getRoot. Nothing here looks views up: whoever builds the binding passes every
 * view to the public constructor, which stores each one without a null check. Several fields are
 * stored under names that differ from their parameters, so a caller must pass views in parameter
 * order, not field order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;
import com.valvodor.loyalfanscreator.messagecomposer.ui.view.ParentMessageToReplyView;
import com.valvodor.loyalfanscreator.timeline.ui.view.LFCrawlView;
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView;

/**
 * The view binding of list_item_media_bundle_message (a message the partner sent: text, media,
 * reply preview, link preview); the fields carry the names the message list binds them by.
 */
public final class MediaBundleMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView itemsCountTextView;
    /**
     * Arrives as the bundlesContainer argument, the constructor's third parameter.
     */
    public final MediaBundleGalleryView galleryView;
    public final AppCompatTextView expirationTimeTextView;
    /**
     * Arrives as messageActionsButtonTop; reactionsButton likewise arrives as
     * messageReactionsButtonTop.
     */
    public final AppCompatImageView actionsButton;
    public final LinearLayout actionsLayout;
    public final LFCrawlView crawlView;
    public final AppCompatTextView dateTimeTextView;
    public final AppCompatTextView dayDateTextView;
    public final LinearLayoutCompat messageLayout;
    public final AppCompatImageView reactionsButton;
    public final AppCompatTextView messageTextView;
    public final ParentMessageToReplyView parentMessageView;
    public final ComposeView reactionsComposeView;
    public final LFUserProfilePictureView userImageView;

    /**
     * Parameter order is root, the item-count text, gallery, expiry text, actions button and
     * layout, crawl view, the two date texts, message layout, reactions button, message text,
     * reply preview, reactions compose view and avatar. Swapping two views of the same type would
     * still compile but bind them to the wrong fields.
     */
    public MediaBundleMessageBinding(ConstraintLayout root, AppCompatTextView bundleItemsTextView,
            MediaBundleGalleryView bundlesContainer, AppCompatTextView expirationTimeTextView,
            AppCompatImageView messageActionsButtonTop, LinearLayout messageActionsLayout,
            LFCrawlView messageCrawlView, AppCompatTextView messageDateTimeTextView,
            AppCompatTextView messageDayDateTextView, LinearLayoutCompat messageLayout,
            AppCompatImageView messageReactionsButtonTop, AppCompatTextView messageTextView,
            ParentMessageToReplyView parentMessageToReplyView, ComposeView reactionsComposeView,
            LFUserProfilePictureView userImageView) {
        this.root = root;
        this.itemsCountTextView = bundleItemsTextView;
        this.galleryView = bundlesContainer;
        this.expirationTimeTextView = expirationTimeTextView;
        this.actionsButton = messageActionsButtonTop;
        this.actionsLayout = messageActionsLayout;
        this.crawlView = messageCrawlView;
        this.dateTimeTextView = messageDateTimeTextView;
        this.dayDateTextView = messageDayDateTextView;
        this.messageLayout = messageLayout;
        this.reactionsButton = messageReactionsButtonTop;
        this.messageTextView = messageTextView;
        this.parentMessageView = parentMessageToReplyView;
        this.reactionsComposeView = reactionsComposeView;
        this.userImageView = userImageView;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout passed as the constructor's first argument.
        return root;
    }
}
