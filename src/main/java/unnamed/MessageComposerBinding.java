/*
 * Holds direct references to the composer layout's views, one public final field per view, each
 * set once by the constructor. The root constraint layout is both a field and what getRoot returns
 * to the ViewBinding contract. The class does no view lookup itself: the caller finds the views
 * and passes them in the constructor's order.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.valvodor.loyalfanscreator.messagecomposer.ui.view.ParentMessageToReplyView;
import com.valvodor.loyalfanscreator.postcommonui.PostCrawlView;

/**
 * The views of the message composer (layout fragment_message_composer), in the order MessageComposerBindingInflater
 * finds them; the fields are named after the layout's ids, as the view-binding generator names them.
 */
public final class MessageComposerBinding implements ViewBinding {
    /**
     * root comes first, and the other fields follow in alphabetical order of their names, which is
     * also the order of the constructor's parameters.
     */
    public final ConstraintLayout root;
    /**
     * Several fields share a type, AppCompatImageButton most of all. A caller that swaps two of
     * them, for example addMediaButton and addMediaCloudButton, still compiles but binds each
     * field to the other view.
     */
    public final AppCompatImageButton addMediaButton;
    public final AppCompatImageButton addMediaCloudButton;
    public final AppCompatImageButton addPriceButton;
    public final LinearLayout blockedLayout;
    public final AppCompatTextView blockedText;
    public final AppCompatTextView blockedTitle;
    public final AppCompatImageButton cancelEditMessageButton;
    public final AppCompatImageView discardReply;
    public final AppCompatImageButton editTagsAndReleaseFormsButton;
    public final AppCompatImageButton expirationButton;
    public final LinearLayout expirationDateLayout;
    public final AppCompatTextView expirationDaysText;
    public final ProgressBar loadingCrawl;
    public final ConstraintLayout messageActionsLayout;
    public final PostCrawlView messageCrawlView;
    public final TextInputEditText messageInputInput;
    /**
     * The reply preview has two fields: the ParentMessageToReplyView itself and the
     * ConstraintLayout named after it. These are different views with different types.
     */
    public final ParentMessageToReplyView parentMessageToReplyView;
    public final ConstraintLayout parentMessageToReplyViewLayout;
    public final LinearLayout priceMessageLayout;
    public final AppCompatTextView priceTextView;
    public final AppCompatImageButton recordButton;
    public final AppCompatImageButton removeDate;
    public final AppCompatImageButton removePriceMessage;
    /**
     * The composer holds two lists, selectedMediaList and tagsAndReleaseFormsList. Both are
     * RecyclerViews, so code that sets an adapter must pick the field by its name.
     */
    public final RecyclerView selectedMediaList;
    public final AppCompatImageButton sendMessageButton;
    public final LinearLayout sendMessageButtonLayout;
    public final AppCompatImageButton tagsAndReleaseFormsButton;
    public final RecyclerView tagsAndReleaseFormsList;

    /**
     * Takes 29 views, root included, and checks none of them for null. Each reference is stored as
     * passed, so a missing view only surfaces when its field is used.
     */
    public MessageComposerBinding(
            ConstraintLayout root, AppCompatImageButton addMediaButton, AppCompatImageButton addMediaCloudButton,
            AppCompatImageButton addPriceButton, LinearLayout blockedLayout, AppCompatTextView blockedText,
            AppCompatTextView blockedTitle, AppCompatImageButton cancelEditMessageButton,
            AppCompatImageView discardReply, AppCompatImageButton editTagsAndReleaseFormsButton,
            AppCompatImageButton expirationButton, LinearLayout expirationDateLayout,
            AppCompatTextView expirationDaysText, ProgressBar loadingCrawl, ConstraintLayout messageActionsLayout,
            PostCrawlView messageCrawlView, TextInputEditText messageInputInput,
            ParentMessageToReplyView parentMessageToReplyView, ConstraintLayout parentMessageToReplyViewLayout,
            LinearLayout priceMessageLayout, AppCompatTextView priceTextView, AppCompatImageButton recordButton,
            AppCompatImageButton removeDate, AppCompatImageButton removePriceMessage,
            RecyclerView selectedMediaList, AppCompatImageButton sendMessageButton,
            LinearLayout sendMessageButtonLayout, AppCompatImageButton tagsAndReleaseFormsButton,
            RecyclerView tagsAndReleaseFormsList) {
        // Each assignment pairs a parameter with the field of the same name. Adding a view means
        // adding a field, a parameter and an assignment, plus a matching change wherever the
        // constructor is called.
        this.root = root;
        this.addMediaButton = addMediaButton;
        this.addMediaCloudButton = addMediaCloudButton;
        this.addPriceButton = addPriceButton;
        this.blockedLayout = blockedLayout;
        this.blockedText = blockedText;
        this.blockedTitle = blockedTitle;
        this.cancelEditMessageButton = cancelEditMessageButton;
        this.discardReply = discardReply;
        this.editTagsAndReleaseFormsButton = editTagsAndReleaseFormsButton;
        this.expirationButton = expirationButton;
        this.expirationDateLayout = expirationDateLayout;
        this.expirationDaysText = expirationDaysText;
        this.loadingCrawl = loadingCrawl;
        this.messageActionsLayout = messageActionsLayout;
        this.messageCrawlView = messageCrawlView;
        this.messageInputInput = messageInputInput;
        this.parentMessageToReplyView = parentMessageToReplyView;
        this.parentMessageToReplyViewLayout = parentMessageToReplyViewLayout;
        this.priceMessageLayout = priceMessageLayout;
        this.priceTextView = priceTextView;
        this.recordButton = recordButton;
        this.removeDate = removeDate;
        this.removePriceMessage = removePriceMessage;
        this.selectedMediaList = selectedMediaList;
        this.sendMessageButton = sendMessageButton;
        this.sendMessageButtonLayout = sendMessageButtonLayout;
        this.tagsAndReleaseFormsButton = tagsAndReleaseFormsButton;
        this.tagsAndReleaseFormsList = tagsAndReleaseFormsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, so the screen can attach it or reach its
        // views through it repeatedly.
        return root;
    }
}
