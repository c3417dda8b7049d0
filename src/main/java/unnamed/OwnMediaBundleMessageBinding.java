/*
 * Holds the views of one sent-message list row so code can reach each of them directly instead of
 * looking it up by id. The constructor only stores its eighteen arguments, one per final field.
 * getRoot hands back the row's top ConstraintLayout, as the ViewBinding contract asks. Nothing
 * here inflates a layout or sets any view state; whoever builds the binding must supply views that
 * are already found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.messagecomposer.ui.view.ParentMessageToReplyView;
import com.valvodor.loyalfanscreator.timeline.ui.view.LFCrawlView;
import com.valvodor.loyalfanscreator.ui.view.gallery.MediaBundleGalleryView;

/**
 * The view binding of list_item_own_media_bundle_message (a message the creator sent); the fields
 * carry the names MessageViewHolder binds them by.
 */
public final class OwnMediaBundleMessageBinding implements ViewBinding {
    /**
     * The row's outermost view and the only one that getRoot exposes.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout galleryContainer;
    public final AppCompatTextView gallerySummaryText;
    public final MediaBundleGalleryView mediaGallery;
    public final AppCompatTextView expirationText;
    public final AppCompatImageView optionsButton;
    public final LinearLayout metaRow;
    public final LFCrawlView crawlView;
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateHeaderText;
    public final LinearLayout messageRow;
    public final AppCompatTextView messageText;
    public final AppCompatImageView reactionButton;
    public final ImageView readStateIcon;
    public final AppCompatTextView priceText;
    public final ParentMessageToReplyView parentMessageView;
    /**
     * A ComposeView, so the reactions are drawn by Compose content set on it rather than by child
     * views.
     */
    public final ComposeView reactionsView;
    /**
     * A nested list inside the row; it needs its own adapter and layout manager before it shows
     * anything.
     */
    public final RecyclerView tagsList;

    /**
     * Arguments are paired with fields by position, not by name. For example, the second argument,
     * bundleHeaderLayout, becomes galleryContainer, and messageActionsButtonTop becomes
     * optionsButton. Many arguments share a type, such as the eight AppCompatTextView ones, so
     * swapping two of them still compiles but binds the wrong view.
     */
    public OwnMediaBundleMessageBinding(ConstraintLayout root, ConstraintLayout bundleHeaderLayout,
            AppCompatTextView bundleItemsTextView, MediaBundleGalleryView bundlesContainer,
            AppCompatTextView expirationTimeTextView, AppCompatImageView messageActionsButtonTop,
            LinearLayout messageActionsLayout, LFCrawlView messageCrawlView, AppCompatTextView messageDateTextView,
            AppCompatTextView messageDayDateTextView, LinearLayout messageLayout, AppCompatTextView messageOwnTextView,
            AppCompatImageView messageReactionsButtonTop, ImageView messageSeenStatusImageView,
            AppCompatTextView paidContentTextView, ParentMessageToReplyView parentMessageToReplyView,
            ComposeView reactionsComposeView, RecyclerView tagsReleaseFormsList) {
        this.root = root;
        this.galleryContainer = bundleHeaderLayout;
        this.gallerySummaryText = bundleItemsTextView;
        this.mediaGallery = bundlesContainer;
        this.expirationText = expirationTimeTextView;
        this.optionsButton = messageActionsButtonTop;
        this.metaRow = messageActionsLayout;
        this.crawlView = messageCrawlView;
        this.timeText = messageDateTextView;
        this.dateHeaderText = messageDayDateTextView;
        this.messageRow = messageLayout;
        this.messageText = messageOwnTextView;
        this.reactionButton = messageReactionsButtonTop;
        this.readStateIcon = messageSeenStatusImageView;
        this.priceText = paidContentTextView;
        this.parentMessageView = parentMessageToReplyView;
        this.reactionsView = reactionsComposeView;
        this.tagsList = tagsReleaseFormsList;
    }

    /**
     * Returns the stored root unchanged on every call.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
