/*
 * Holds the views of a new fan discount screen under a LinearLayout root. These are a quit button,
 * a fan search input and its result list, a selected-fan block with a picture and a name, and a
 * discount selector with percentage and info texts. They also include start and end date
 * selectors, each with a clear button, and a confirm button. inflate inflates the layout without a
 * parent and looks up all eighteen views in field order. It stops at the first missing view and
 * throws with that view's resource name. The public constructor does no checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/** View binding of res/layout/fragment_new_fan_discount.xml (NewFanDiscountFragment). */
public final class FragmentNewFanDiscountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView quitButton;
    /**
     * noFanSelectedContainer and selectedFanContainer are separate LinearLayout fields, so the
     * screen can show one or the other depending on whether a fan is chosen.
     */
    @NonNull
    public final LinearLayout noFanSelectedContainer;
    @NonNull
    public final LFSearchView searchFanInput;
    @NonNull
    public final RecyclerView fansList;
    @NonNull
    public final LinearLayout selectedFanContainer;
    @NonNull
    public final LFUserProfilePictureView fanImage;
    @NonNull
    public final LFUserNameView fanName;
    @NonNull
    public final AppCompatImageView discountCategoryFanView;
    @NonNull
    public final LinearLayout standardDiscountSelectorView;
    @NonNull
    public final AppCompatTextView discountValuePercentage;
    /**
     * Typed AppCompatTextView despite its name, so a click listener is attached to it as to any
     * other view.
     */
    @NonNull
    public final AppCompatTextView discountInfoButton;
    /**
     * The start and end date blocks mirror each other: a LinearLayout selector, a text for the
     * chosen date and an image to clear it. When changing one set, keep the other in step.
     */
    @NonNull
    public final LinearLayout startDateSelectorView;
    @NonNull
    public final AppCompatTextView selectedStartDateText;
    @NonNull
    public final AppCompatImageView clearStartDateButton;
    @NonNull
    public final LinearLayout endDateSelectorView;
    @NonNull
    public final AppCompatTextView selectedEndDateText;
    @NonNull
    public final AppCompatImageView clearEndDateButton;
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Nineteen parameters in field order. Several share a type (four AppCompatImageView, five
     * LinearLayout and four AppCompatTextView), so a swapped argument still compiles but binds the
     * wrong view.
     */
    public FragmentNewFanDiscountBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView quitButton,
            @NonNull LinearLayout noFanSelectedContainer,
            @NonNull LFSearchView searchFanInput,
            @NonNull RecyclerView fansList,
            @NonNull LinearLayout selectedFanContainer,
            @NonNull LFUserProfilePictureView fanImage,
            @NonNull LFUserNameView fanName,
            @NonNull AppCompatImageView discountCategoryFanView,
            @NonNull LinearLayout standardDiscountSelectorView,
            @NonNull AppCompatTextView discountValuePercentage,
            @NonNull AppCompatTextView discountInfoButton,
            @NonNull LinearLayout startDateSelectorView,
            @NonNull AppCompatTextView selectedStartDateText,
            @NonNull AppCompatImageView clearStartDateButton,
            @NonNull LinearLayout endDateSelectorView,
            @NonNull AppCompatTextView selectedEndDateText,
            @NonNull AppCompatImageView clearEndDateButton,
            @NonNull AppCompatButton confirmButton) {
        this.rootView = rootView;
        this.quitButton = quitButton;
        this.noFanSelectedContainer = noFanSelectedContainer;
        this.searchFanInput = searchFanInput;
        this.fansList = fansList;
        this.selectedFanContainer = selectedFanContainer;
        this.fanImage = fanImage;
        this.fanName = fanName;
        this.discountCategoryFanView = discountCategoryFanView;
        this.standardDiscountSelectorView = standardDiscountSelectorView;
        this.discountValuePercentage = discountValuePercentage;
        this.discountInfoButton = discountInfoButton;
        this.startDateSelectorView = startDateSelectorView;
        this.selectedStartDateText = selectedStartDateText;
        this.clearStartDateButton = clearStartDateButton;
        this.endDateSelectorView = endDateSelectorView;
        this.selectedEndDateText = selectedEndDateText;
        this.clearEndDateButton = clearEndDateButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding or throws; it never returns null.
     */
    @NonNull
    public static FragmentNewFanDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root is detached and its XML layout parameters are not
        // applied until a caller adds it to a container.
        View root = inflater.inflate(R.layout.fragment_new_fan_discount, null, false);
        // id is set before the block and again before each later lookup, so at the throw it holds
        // the id of the view that was not found.
        int id = R.id.quitButton;
        // Each break missingId skips the return and lands on the throw after the block. The block
        // ends in a return, so leaving it by any other path is impossible.
        missingId: {
            AppCompatImageView quitButton = ViewBindings.findChildViewById(root, id);
            if (quitButton == null) break missingId;
            id = R.id.noFanSelectedContainer;
            LinearLayout noFanSelectedContainer = ViewBindings.findChildViewById(root, id);
            if (noFanSelectedContainer == null) break missingId;
            id = R.id.searchFanInput;
            LFSearchView searchFanInput = ViewBindings.findChildViewById(root, id);
            if (searchFanInput == null) break missingId;
            id = R.id.fansList;
            RecyclerView fansList = ViewBindings.findChildViewById(root, id);
            if (fansList == null) break missingId;
            id = R.id.selectedFanContainer;
            LinearLayout selectedFanContainer = ViewBindings.findChildViewById(root, id);
            if (selectedFanContainer == null) break missingId;
            id = R.id.fanImage;
            LFUserProfilePictureView fanImage = ViewBindings.findChildViewById(root, id);
            if (fanImage == null) break missingId;
            id = R.id.fanName;
            LFUserNameView fanName = ViewBindings.findChildViewById(root, id);
            if (fanName == null) break missingId;
            id = R.id.discountCategoryFanView;
            AppCompatImageView discountCategoryFanView = ViewBindings.findChildViewById(root, id);
            if (discountCategoryFanView == null) break missingId;
            id = R.id.standardDiscountSelectorView;
            LinearLayout standardDiscountSelectorView = ViewBindings.findChildViewById(root, id);
            if (standardDiscountSelectorView == null) break missingId;
            id = R.id.discountValuePercentage;
            AppCompatTextView discountValuePercentage = ViewBindings.findChildViewById(root, id);
            if (discountValuePercentage == null) break missingId;
            id = R.id.discountInfoButton;
            AppCompatTextView discountInfoButton = ViewBindings.findChildViewById(root, id);
            if (discountInfoButton == null) break missingId;
            id = R.id.startDateSelectorView;
            LinearLayout startDateSelectorView = ViewBindings.findChildViewById(root, id);
            if (startDateSelectorView == null) break missingId;
            id = R.id.selectedStartDateText;
            AppCompatTextView selectedStartDateText = ViewBindings.findChildViewById(root, id);
            if (selectedStartDateText == null) break missingId;
            id = R.id.clearStartDateButton;
            AppCompatImageView clearStartDateButton = ViewBindings.findChildViewById(root, id);
            if (clearStartDateButton == null) break missingId;
            id = R.id.endDateSelectorView;
            LinearLayout endDateSelectorView = ViewBindings.findChildViewById(root, id);
            if (endDateSelectorView == null) break missingId;
            id = R.id.selectedEndDateText;
            AppCompatTextView selectedEndDateText = ViewBindings.findChildViewById(root, id);
            if (selectedEndDateText == null) break missingId;
            id = R.id.clearEndDateButton;
            AppCompatImageView clearEndDateButton = ViewBindings.findChildViewById(root, id);
            if (clearEndDateButton == null) break missingId;
            id = R.id.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(root, id);
            // confirmButton is the last check; reaching the return below means all eighteen
            // lookups found a view.
            if (confirmButton == null) break missingId;
            // The cast assumes the layout's root is a LinearLayout, as the rootView field type
            // requires.
            return new FragmentNewFanDiscountBinding((LinearLayout) root, quitButton, noFanSelectedContainer,
                    searchFanInput, fansList, selectedFanContainer, fanImage, fanName, discountCategoryFanView,
                    standardDiscountSelectorView, discountValuePercentage, discountInfoButton, startDateSelectorView,
                    selectedStartDateText, clearStartDateButton, endDateSelectorView, selectedEndDateText,
                    clearEndDateButton, confirmButton);
        }
        // For example, if fanName is absent, quitButton through fanImage were found and id was
        // last set to R.id.fanName, so the message carries that id's name as getResourceName
        // returns it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
