/*
 * Binds a price field's four views under a LinearLayout root. bind finds them one by one and
 * throws on the first one absent. A successful bind passes them to the public constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of a price field (layout view_price_input), as the view-binding generator makes them; the
 * set-price dialog includes it twice.
 */
public final class ViewPriceInputBinding implements ViewBinding {
    /**
     * The root is exposed as a public field and also through getRoot.
     */
    public final LinearLayout root;
    public final AppCompatTextView invalidValueView;
    public final LinearLayout labelLayout;
    public final AppCompatTextView labelView;
    public final AppCompatEditText priceInputView;

    /**
     * Public, so a caller that already holds the four views can build the binding without any
     * lookup.
     */
    public ViewPriceInputBinding(LinearLayout root, AppCompatTextView invalidValueView, LinearLayout labelLayout,
            AppCompatTextView labelView, AppCompatEditText priceInputView) {
        this.root = root;
        this.invalidValueView = invalidValueView;
        this.labelLayout = labelLayout;
        this.labelView = labelView;
        this.priceInputView = priceInputView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewPriceInputBinding bind(View view) {
        // id is set before the labelled block because the first lookup already uses it, and the
        // throw needs it if that lookup fails.
        int id = R.id.invalidValueView;
        lookup: {
            AppCompatTextView invalidValueView = ViewBindings.findChildViewById(view, id);
            if (invalidValueView == null) break lookup;
            id = R.id.labelLayout;
            LinearLayout labelLayout = ViewBindings.findChildViewById(view, id);
            if (labelLayout == null) break lookup;
            id = R.id.labelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(view, id);
            if (labelView == null) break lookup;
            id = R.id.priceInputView;
            AppCompatEditText priceInputView = ViewBindings.findChildViewById(view, id);
            if (priceInputView == null) break lookup;
            // The cast throws ClassCastException if the view given is not a LinearLayout.
            return new ViewPriceInputBinding((LinearLayout) view, invalidValueView, labelLayout, labelView, priceInputView);
        }
        // Names the failing view by its full resource name, for example the id of labelView when
        // that lookup is the first to find nothing.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
