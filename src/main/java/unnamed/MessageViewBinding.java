package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.expandabletextview.ExpandableTextViewNew;

/**
 * The views of the replied-to message preview (layout parent_message_to_reply_view) under the names
 * ParentMessageToReplyView binds: the call line (callDetails), the deleted note, the media count,
 * the discount, story and bundle addon labels, the text, the tip and the sender.
 */
public final class MessageViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /** Layout id callDetails. */
    public final AppCompatTextView titleView;
    /** Layout id messageDeletedText. */
    public final AppCompatTextView subtitleView;
    /** Layout id nrMediaText. */
    public final AppCompatTextView contentView;
    /** Layout id personalDiscount. */
    public final AppCompatTextView iconView;
    /** Layout id storyReply. */
    public final AppCompatTextView imageView;
    /** Layout id subscriptionBundle. */
    public final AppCompatTextView actionButton;
    /** Layout id textMessage. */
    public final ExpandableTextViewNew extraView;
    /** Layout id tipsTextView. */
    public final AppCompatTextView footerView;
    /** Layout id userName. */
    public final AppCompatTextView closeView;
    /** The view this binding was made for (6: the reply preview). */
    public final int kind;

    public MessageViewBinding(ConstraintLayout rootView, AppCompatTextView callDetails, AppCompatTextView messageDeletedText,
                              AppCompatTextView nrMediaText, AppCompatTextView personalDiscount, AppCompatTextView storyReply,
                              AppCompatTextView subscriptionBundle, ExpandableTextViewNew textMessage,
                              AppCompatTextView tipsTextView, AppCompatTextView userName, int kind) {
        this.rootView = rootView;
        this.titleView = callDetails;
        this.subtitleView = messageDeletedText;
        this.contentView = nrMediaText;
        this.iconView = personalDiscount;
        this.imageView = storyReply;
        this.actionButton = subscriptionBundle;
        this.extraView = textMessage;
        this.footerView = tipsTextView;
        this.closeView = userName;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
