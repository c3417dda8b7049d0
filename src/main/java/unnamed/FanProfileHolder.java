/*
 * Holds the views of one fan discount row, handed in ready-made through the constructor. Nothing
 * here inflates or looks them up, and getRoot gives callers the CardView behind the whole row.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * View binding of res/layout/list_item_fan_discount.xml, one fan's discount, as ViewHolderAdapter's
 * type 2 builds it and ItemBinder's row 2 binds it.
 */
public final class FanProfileHolder implements RootViewProvider {
    /**
     * Private, unlike the other views, so callers reach the card only through getRoot.
     */
    @NonNull
    private final CardView rootView;
    /**
     * The NonNull marks here are hints for tools. Nothing checks them when the holder is built, so
     * a null passed in stays null until that view is used.
     */
    @NonNull
    public final ConstraintLayout datesLayout;
    @NonNull
    public final AppCompatImageView deleteDiscountButton;
    @NonNull
    public final AppCompatTextView discountAmount;
    @NonNull
    public final AppCompatImageView editDiscountButton;
    @NonNull
    public final LinearLayout endDateContainer;
    @NonNull
    public final AppCompatTextView endDateValue;
    @NonNull
    public final LFUserProfilePictureView fanImageView;
    @NonNull
    public final AppCompatTextView fanName;
    @NonNull
    public final LinearLayout startDateContainer;
    @NonNull
    public final AppCompatTextView startDateValue;

    /**
     * After the root, parameters come in alphabetical order of their names. The two image views,
     * the two date containers and the four text views each share a type, so swapping two of them
     * still compiles.
     */
    public FanProfileHolder(@NonNull CardView rootView, @NonNull ConstraintLayout datesLayout,
            @NonNull AppCompatImageView deleteDiscountButton, @NonNull AppCompatTextView discountAmount,
            @NonNull AppCompatImageView editDiscountButton, @NonNull LinearLayout endDateContainer,
            @NonNull AppCompatTextView endDateValue, @NonNull LFUserProfilePictureView fanImageView,
            @NonNull AppCompatTextView fanName, @NonNull LinearLayout startDateContainer,
            @NonNull AppCompatTextView startDateValue) {
        this.rootView = rootView;
        this.datesLayout = datesLayout;
        this.deleteDiscountButton = deleteDiscountButton;
        this.discountAmount = discountAmount;
        this.editDiscountButton = editDiscountButton;
        this.endDateContainer = endDateContainer;
        this.endDateValue = endDateValue;
        this.fanImageView = fanImageView;
        this.fanName = fanName;
        this.startDateContainer = startDateContainer;
        this.startDateValue = startDateValue;
    }

    /**
     * Fulfils RootViewProvider with the card given as the first constructor argument.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
