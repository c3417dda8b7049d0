/*
 * Holds the views of one sale row: the root, a divider, two badges, the price and sale type texts,
 * the avatar and the user name. Nothing is looked up or checked here. The constructor stores each
 * reference as given, and the public fields expose them to whoever binds the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * View binding of res/layout/list_item_sale.xml (a sale of the sales sheet); ViewHolderAdapter's type 9 inflates
 * it and ItemBinder's row 10 binds it.
 */
public final class ListItemSaleBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView highestTipBadge;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final TextView topContributorBadge;
    @NonNull
    public final AppCompatTextView saleTypeText;
    @NonNull
    public final LFUserProfilePictureView avatar;
    @NonNull
    public final LFUserNameView userNameView;

    public ListItemSaleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView highestTipBadge,
            @NonNull AppCompatTextView priceText, @NonNull TextView topContributorBadge, @NonNull AppCompatTextView saleTypeText,
            @NonNull LFUserProfilePictureView avatar, @NonNull LFUserNameView userNameView) {
        this.rootView = rootView;
        this.divider = divider;
        this.highestTipBadge = highestTipBadge;
        this.priceText = priceText;
        this.topContributorBadge = topContributorBadge;
        this.saleTypeText = saleTypeText;
        this.avatar = avatar;
        this.userNameView = userNameView;
    }

    /**
     * The root is returned typed as a plain View, so callers that need ConstraintLayout calls on
     * it must cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
