/*
 * Holds the views of one subscription bundle row, plus an int kind, all stored once in final
 * fields. getRoot returns the ConstraintLayout root. The message parameters are renamed on
 * storing, for example messageOwnTextView becomes messageTextView and messageSeenStatusImageView
 * becomes seenStatusImageView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of list_item_message_addons_subscription_bundles_new (a subscription bundle offer the
 * creator sent), under the names the message list binds it by.
 */
public final class SubscriptionBundlesBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * This is the only child field typed as TextView, so the discount percent can be set without a
     * cast while the rest need one.
     */
    public final TextView discountPercentTextView;
    public final View discountedPriceTextView;
    public final View dateTextView;
    public final View dayDateTextView;
    public final View messageLayout;
    public final View messageTextView;
    public final View seenStatusImageView;
    public final View monthsTextView;
    public final View reactionsComposeView;
    /**
     * This value is stored untouched and no method of this class reads it.
     */
    public final int kind;

    /**
     * This takes eleven parameters. All views after the first two are plain View, so a swapped
     * pair compiles silently and binds the wrong fields.
     */
    public SubscriptionBundlesBinding(ConstraintLayout root, TextView discountPercentTextView, View discountedPriceTextView, View messageDateTextView, View messageDayDateTextView, View messageLayout, View messageOwnTextView, View messageSeenStatusImageView, View monthsTextView, View reactionsComposeView, int kind) {
        this.root = root;
        this.discountPercentTextView = discountPercentTextView;
        this.discountedPriceTextView = discountedPriceTextView;
        this.dateTextView = messageDateTextView;
        this.dayDateTextView = messageDayDateTextView;
        this.messageLayout = messageLayout;
        this.messageTextView = messageOwnTextView;
        this.seenStatusImageView = messageSeenStatusImageView;
        this.monthsTextView = monthsTextView;
        this.reactionsComposeView = reactionsComposeView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
