/*
 * Holds the poll limit chooser's root LinearLayout, its cancel and done text buttons, and its
 * NumberPicker. inflate never attaches while inflating; it adds the root to the parent by hand if
 * asked, then passes the root to bind. bind looks up each child by id and builds the binding only
 * when all three are found, otherwise it throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/poll_limit_chooser_layout.xml. */
public final class PollLimitChooserLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView doneButton;
    @NonNull
    public final NumberPicker limitPicker;

    /**
     * Private, so a binding comes into being only through bind, after all three views were found.
     */
    private PollLimitChooserLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cancelButton,
            @NonNull AppCompatTextView doneButton, @NonNull NumberPicker limitPicker) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.limitPicker = limitPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollLimitChooserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to build layout
        // params from, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollLimitChooserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs. If attachToParent is true, parent must not be null, or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.poll_limit_chooser_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PollLimitChooserLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first missing view, and id still holds that view's id
        // for the message. For example, a layout lacking doneButton leaves id at R.id.doneButton.
        missingId: {
            id = R.id.cancelButton;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            id = R.id.doneButton;
            AppCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) break missingId;
            id = R.id.limitPicker;
            NumberPicker limitPicker = ViewBindings.findChildViewById(rootView, id);
            if (limitPicker == null) break missingId;
            // The cast assumes that the layout's root is a LinearLayout. Any other root type
            // throws ClassCastException.
            return new PollLimitChooserLayoutBinding((LinearLayout) rootView, cancelButton, doneButton, limitPicker);
        }
        // getResourceName turns the int id into its package:type/name form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
