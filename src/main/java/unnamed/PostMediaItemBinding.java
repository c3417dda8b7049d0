package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of a scheduled image row, as TransactionsAdapter's screen 9 finds them. The image message
 * (list_item_scheduled_message_event_image): the row, date, image layout (mediaView), image
 * (primaryView), "message to" (secondaryText), text and "+n" (extraText). The image post
 * (list_item_scheduled_post_event_image): the row, date, image (mediaView), "+n" (secondaryText),
 * content (messageText), "post for" (primaryView) and title (extraText). The adapter casts each slot.
 */
public final class PostMediaItemBinding implements RootViewProvider {
    private final ViewGroup rootView;
    public final View container;
    public final View dateText;
    public final View mediaView;
    public final View primaryView;
    public final View secondaryText;
    public final View messageText;
    public final View extraText;
    public final int kind;

    public PostMediaItemBinding(ViewGroup rootView, View dateText, View mediaView, View primaryView,
            View secondaryText, View messageText, View extraText, int kind) {
        this.rootView = rootView;
        this.container = rootView;
        this.dateText = dateText;
        this.mediaView = mediaView;
        this.primaryView = primaryView;
        this.secondaryText = secondaryText;
        this.messageText = messageText;
        this.extraText = extraText;
        this.kind = kind;
    }

    /** The image post row's order. */
    public PostMediaItemBinding(ConstraintLayout rootView, View dateText, View mediaView, View secondaryText,
            View messageText, View primaryView, View extraText) {
        this(rootView, dateText, mediaView, primaryView, secondaryText, messageText, extraText, 11);
    }

    /**
     * A transaction history row (list_item_transaction_history, TransactionsAdapter's screen 11): the
     * card, amount (mediaView), date and time (dateText), fee (primaryView), net (secondaryText), type
     * (messageText) and the fan's name (extraText).
     */
    public PostMediaItemBinding(MaterialCardView rootView, View amountValue, View dateTimeValue, View feeValue,
            View netValue, View transactionType, View username) {
        this(rootView, dateTimeValue, amountValue, feeValue, netValue, transactionType, username, 12);
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
