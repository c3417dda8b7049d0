/*
 * Holds the conversation screen's views as public final fields, set once in the constructor and
 * read directly by the fragment. They cover the header icons, avatar, badge and name, the message
 * list with its scroll-to-bottom control, the per-kind price fields and the warning strip. Nothing
 * here inflates or looks up views; the caller passes them in already found.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * The views of a private conversation (layout fragment_conversation_details) that
 * PrivateConversationDetailsFragment keeps, in the order its onCreateView finds them.
 */
public final class FragmentConversationDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Per-kind price field; gif, image, message and video follow further down, because every field
     * after root is in alphabetical order.
     */
    public final AppCompatTextView audioPriceTextField;
    public final AppCompatImageView backButton;
    /**
     * A plain ImageView rather than the AppCompat kind used for the other icons, so only
     * ImageView's methods apply to it.
     */
    public final ImageView closeWarningMessage;
    public final AppCompatImageView conversationBackgroundImage;
    public final AppCompatImageView conversationInfoButton;
    public final AppCompatTextView gifPriceTextField;
    public final AppCompatTextView imagePriceTextField;
    public final AppCompatTextView messagePriceTextField;
    public final RecyclerView messagesRecyclerView;
    public final AppCompatImageView notesButton;
    public final AppCompatImageView onlineStatusImageView;
    public final AppCompatTextView priceTextView;
    public final LinearLayout pricesLayout;
    /**
     * The scroll-to-bottom control is a RelativeLayout, so clicks are set on the layout itself;
     * scrollToBottomNotification is a separate TextView.
     */
    public final RelativeLayout scrollToBottomButton;
    public final TextView scrollToBottomNotification;
    public final AppCompatImageView userBadgeImageView;
    public final RelativeLayout userImageLayout;
    public final AppCompatTextView userNameTextView;
    public final LFUserProfilePictureView userProfilePictureView;
    public final AppCompatTextView videoPriceTextField;
    public final ConstraintLayout warningModelConversationLayout;
    public final AppCompatTextView warningModelConversationText;

    /**
     * Stores each argument unchanged, with no null checks. The parameter order matches the field
     * order. Fourteen arguments are AppCompatTextView or AppCompatImageView, so swapping two of
     * the same type still compiles but binds the wrong view.
     */
    public FragmentConversationDetailsBinding(
            ConstraintLayout root, AppCompatTextView audioPriceTextField, AppCompatImageView backButton,
            ImageView closeWarningMessage, AppCompatImageView conversationBackgroundImage,
            AppCompatImageView conversationInfoButton, AppCompatTextView gifPriceTextField,
            AppCompatTextView imagePriceTextField, AppCompatTextView messagePriceTextField,
            RecyclerView messagesRecyclerView, AppCompatImageView notesButton,
            AppCompatImageView onlineStatusImageView, AppCompatTextView priceTextView,
            LinearLayout pricesLayout, RelativeLayout scrollToBottomButton,
            TextView scrollToBottomNotification, AppCompatImageView userBadgeImageView,
            RelativeLayout userImageLayout, AppCompatTextView userNameTextView,
            LFUserProfilePictureView userProfilePictureView, AppCompatTextView videoPriceTextField,
            ConstraintLayout warningModelConversationLayout, AppCompatTextView warningModelConversationText) {
        this.root = root;
        this.audioPriceTextField = audioPriceTextField;
        this.backButton = backButton;
        this.closeWarningMessage = closeWarningMessage;
        this.conversationBackgroundImage = conversationBackgroundImage;
        this.conversationInfoButton = conversationInfoButton;
        this.gifPriceTextField = gifPriceTextField;
        this.imagePriceTextField = imagePriceTextField;
        this.messagePriceTextField = messagePriceTextField;
        this.messagesRecyclerView = messagesRecyclerView;
        this.notesButton = notesButton;
        this.onlineStatusImageView = onlineStatusImageView;
        this.priceTextView = priceTextView;
        this.pricesLayout = pricesLayout;
        this.scrollToBottomButton = scrollToBottomButton;
        this.scrollToBottomNotification = scrollToBottomNotification;
        this.userBadgeImageView = userBadgeImageView;
        this.userImageLayout = userImageLayout;
        this.userNameTextView = userNameTextView;
        this.userProfilePictureView = userProfilePictureView;
        this.videoPriceTextField = videoPriceTextField;
        this.warningModelConversationLayout = warningModelConversationLayout;
        this.warningModelConversationText = warningModelConversationText;
    }

    /**
     * Returns the root as a ConstraintLayout, a narrower type than ViewBinding's View, so callers
     * need no cast; the same object is also public as root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
