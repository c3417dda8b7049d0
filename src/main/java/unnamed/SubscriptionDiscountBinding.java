/*
 * Holds the views of one subscription discount row, each stored once in a final field, and getRoot
 * returns the LinearLayout root. Most parameter names lose a prefix on storing, for example
 * messageAddonsDiscountLayout becomes discountLayout and messageAddonsTextView becomes
 * messageTextView. Every child field is a plain View, so callers must cast a view to its widget
 * type before setting text or images.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of list_item_message_addons_subscription_discount (a personal subscription discount
 * the creator sent), under the names the message list binds it by.
 */
public final class SubscriptionDiscountBinding implements ViewBinding {
    public final LinearLayout root;
    public final View expirationDaysTextView;
    public final View discountPercentTextView;
    public final View discountedPriceTextView;
    public final View discountLayout;
    public final View messageTextView;
    public final View dateTimeTextView;
    public final View dayDateTextView;
    public final View priceTextView;
    public final View reactionsComposeView;
    public final View seenAtTextView;
    public final View seenAtUserImageView;
    public final View userImageView;

    /**
     * This takes thirteen parameters. Every one after root is a plain View, so the compiler cannot
     * catch arguments given in the wrong order.
     */
    public SubscriptionDiscountBinding(LinearLayout root, View discountExpirationDaysTextView, View discountPercentTextView, View discountedPriceTextView, View messageAddonsDiscountLayout, View messageAddonsTextView, View messageDateTimeTextView, View messageDayDateTextView, View priceTextView, View reactionsComposeView, View seenAtTextView, View seenAtUserImageView, View userLockedImageView) {
        this.root = root;
        this.expirationDaysTextView = discountExpirationDaysTextView;
        this.discountPercentTextView = discountPercentTextView;
        this.discountedPriceTextView = discountedPriceTextView;
        this.discountLayout = messageAddonsDiscountLayout;
        this.messageTextView = messageAddonsTextView;
        this.dateTimeTextView = messageDateTimeTextView;
        this.dayDateTextView = messageDayDateTextView;
        this.priceTextView = priceTextView;
        this.reactionsComposeView = reactionsComposeView;
        this.seenAtTextView = seenAtTextView;
        this.seenAtUserImageView = seenAtUserImageView;
        // The field name differs from its source: the view passed as userLockedImageView is stored
        // as userImageView.
        this.userImageView = userLockedImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
