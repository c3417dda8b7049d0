/*
 * Wraps the release_form layout as a binding that holds its root ConstraintLayout and its
 * nameInput field. Both inflate overloads inflate the layout and then hand the new view to bind,
 * which finds nameInput or throws, so a binding never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/release_form.xml (the participant's name of a release form, ActionClickListener kind 0). */
public final class ReleaseFormBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText nameInput;

    public ReleaseFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText nameInput) {
        this.rootView = rootView;
        this.nameInput = nameInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.release_form, parent, false);
        if (attachToParent) {
            // The parent may be null only when attachToParent is false; with true and no parent
            // this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseFormBinding bind(@NonNull View root) {
        int id = R.id.nameInput;
        TextInputEditText nameInput = ViewBindings.findChildViewById(root, id);
        if (nameInput != null) {
            // The cast relies on the layout's root element being a ConstraintLayout.
            return new ReleaseFormBinding((ConstraintLayout) root, nameInput);
        }
        // The message names the missing view's resource entry, so a layout without nameInput fails
        // here at bind time.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
