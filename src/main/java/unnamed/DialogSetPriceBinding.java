/*
 * Holds typed references to the views of the set-price dialog so callers reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new view
 * to bind, or passes an existing view straight to bind. bind checks the nine required children in
 * a fixed order and stops at the first one absent. The two included price fields are looked up as
 * plain views and are wrapped in their own ViewPriceInputBinding only once every lookup has
 * succeeded; the constructor just stores what bind found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the set-price dialog (layout dialog_set_price), as the view-binding generator makes
 * them: the two included price fields are bindings of their own.
 */
public final class DialogSetPriceBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as the dialog's top view and returned by getRoot.
     */
    public final LinearLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatImageView clearEditPrice;
    public final AppCompatButton confirmButton;
    /**
     * Both price inputs are included layouts, so they are held as bindings of their own rather
     * than as single views.
     */
    public final ViewPriceInputBinding messagePriceLayout;
    public final AppCompatTextView priceLabel;
    public final ViewPriceInputBinding priceSecondaryInputView;
    public final LinearLayout priceSecondaryLayout;
    public final AppCompatTextView secondaryInvalidPriceTextView;
    public final AppCompatTextView titleTextView;

    public DialogSetPriceBinding(LinearLayout root, AppCompatButton cancelButton, AppCompatImageView clearEditPrice,
            AppCompatButton confirmButton, ViewPriceInputBinding messagePriceLayout, AppCompatTextView priceLabel,
            ViewPriceInputBinding priceSecondaryInputView, LinearLayout priceSecondaryLayout,
            AppCompatTextView secondaryInvalidPriceTextView, AppCompatTextView titleTextView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.clearEditPrice = clearEditPrice;
        this.confirmButton = confirmButton;
        this.messagePriceLayout = messagePriceLayout;
        this.priceLabel = priceLabel;
        this.priceSecondaryInputView = priceSecondaryInputView;
        this.priceSecondaryLayout = priceSecondaryLayout;
        this.secondaryInvalidPriceTextView = secondaryInvalidPriceTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout parameters to the inflated view. The view is added to the
     * parent here instead, and only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static DialogSetPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSetPriceBinding bind(View view) {
        // id always names the view being looked up. When a lookup returns null and the block is
        // left, the exception below reports exactly that view; e.g. a layout without
        // clearEditPrice fails naming clearEditPrice, even though cancelButton was found.
        int id = R.id.cancelButton;
        lookup: {
            AppCompatButton cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) break lookup;
            id = R.id.clearEditPrice;
            AppCompatImageView clearEditPrice = ViewBindings.findChildViewById(view, id);
            if (clearEditPrice == null) break lookup;
            id = R.id.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) break lookup;
            id = R.id.messagePriceLayout;
            View messagePriceLayout = ViewBindings.findChildViewById(view, id);
            if (messagePriceLayout == null) break lookup;
            id = R.id.priceLabel;
            AppCompatTextView priceLabel = ViewBindings.findChildViewById(view, id);
            if (priceLabel == null) break lookup;
            id = R.id.priceSecondaryInputView;
            View priceSecondaryInputView = ViewBindings.findChildViewById(view, id);
            if (priceSecondaryInputView == null) break lookup;
            id = R.id.priceSecondaryLayout;
            LinearLayout priceSecondaryLayout = ViewBindings.findChildViewById(view, id);
            if (priceSecondaryLayout == null) break lookup;
            id = R.id.secondaryInvalidPriceTextView;
            AppCompatTextView secondaryInvalidPriceTextView = ViewBindings.findChildViewById(view, id);
            if (secondaryInvalidPriceTextView == null) break lookup;
            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) break lookup;
            // The cast requires the bound view to be a LinearLayout. The included layouts become
            // bindings only here, after all nine lookups succeeded.
            return new DialogSetPriceBinding((LinearLayout) view, cancelButton, clearEditPrice, confirmButton,
                    ViewPriceInputBinding.bind(messagePriceLayout), priceLabel,
                    ViewPriceInputBinding.bind(priceSecondaryInputView), priceSecondaryLayout,
                    secondaryInvalidPriceTextView, titleTextView);
        }
        // Reached only through a break, that is, when a required child is missing.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
