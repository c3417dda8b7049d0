/*
 * Holds typed references to the views of one video row in the discounts summary: its picture,
 * title, discount count and the edit and delete buttons. Nothing is looked up here; whoever builds
 * it passes in every view already found, and getRoot gives back the card that contains them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * View binding of res/layout/list_item_discount_summary.xml, one video's discounts in the video
 * discounts summary, as ViewHolderAdapter's type 1 builds it and ItemBinder's row 1 binds it.
 */
public final class DiscountVideoHolder implements RootViewProvider {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatImageView deleteDiscountButton;
    @NonNull
    public final AppCompatTextView discountsCount;
    @NonNull
    public final AppCompatImageView editDiscountButton;
    @NonNull
    public final AppCompatImageView videoImageView;
    @NonNull
    public final AppCompatTextView videoTitle;

    /**
     * Stores the given views unchanged; the annotations declare each must be non-null, but nothing
     * here checks them.
     */
    public DiscountVideoHolder(@NonNull CardView rootView, @NonNull AppCompatImageView deleteDiscountButton,
            @NonNull AppCompatTextView discountsCount, @NonNull AppCompatImageView editDiscountButton,
            @NonNull AppCompatImageView videoImageView, @NonNull AppCompatTextView videoTitle) {
        this.rootView = rootView;
        this.deleteDiscountButton = deleteDiscountButton;
        this.discountsCount = discountsCount;
        this.editDiscountButton = editDiscountButton;
        this.videoImageView = videoImageView;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
