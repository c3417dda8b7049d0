/*
 * Holds the views of one general discount row so that a renderer can fill them without looking
 * them up again. The constructor only stores the views it is given and finds nothing itself, so
 * whoever builds it must pass views from an already inflated row. getRoot is the only way to reach
 * the row's card.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of res/layout/list_item_group_discount.xml, a general video store discount row, as
 * PricingListAdapter's type 0 builds it and NoticeRowRenderer binds it.
 */
public final class GlobalDiscountViewHolder implements RootViewProvider {
    /**
     * Private, so the card is reached only through getRoot.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ConstraintLayout datesLayout;
    /**
     * The delete, edit and drag buttons are separate views, so each can get its own click or touch
     * handler.
     */
    @NonNull
    public final AppCompatImageView deleteDiscountButton;
    @NonNull
    public final AppCompatTextView discountAmount;
    @NonNull
    public final AppCompatImageView dragButton;
    @NonNull
    public final AppCompatImageView editDiscountButton;
    @NonNull
    public final LinearLayout endDateContainer;
    @NonNull
    public final AppCompatTextView endDateValue;
    @NonNull
    public final AppCompatImageView groupImageView;
    @NonNull
    public final AppCompatTextView groupName;
    @NonNull
    public final LinearLayout startDateContainer;
    @NonNull
    public final AppCompatTextView startDateValue;

    /**
     * Parameters follow the fields' alphabetical order after the root. Several share a type, for
     * example the three AppCompatImageView buttons, so swapping two of them still compiles and
     * wires the wrong view.
     */
    public GlobalDiscountViewHolder(@NonNull CardView rootView, @NonNull ConstraintLayout datesLayout,
            @NonNull AppCompatImageView deleteDiscountButton, @NonNull AppCompatTextView discountAmount,
            @NonNull AppCompatImageView dragButton, @NonNull AppCompatImageView editDiscountButton,
            @NonNull LinearLayout endDateContainer, @NonNull AppCompatTextView endDateValue,
            @NonNull AppCompatImageView groupImageView, @NonNull AppCompatTextView groupName,
            @NonNull LinearLayout startDateContainer, @NonNull AppCompatTextView startDateValue) {
        this.rootView = rootView;
        this.datesLayout = datesLayout;
        this.deleteDiscountButton = deleteDiscountButton;
        this.discountAmount = discountAmount;
        this.dragButton = dragButton;
        this.editDiscountButton = editDiscountButton;
        this.endDateContainer = endDateContainer;
        this.endDateValue = endDateValue;
        this.groupImageView = groupImageView;
        this.groupName = groupName;
        this.startDateContainer = startDateContainer;
        this.startDateValue = startDateValue;
    }

    /**
     * Satisfies RootViewProvider, which gives the list code the row's top view.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
