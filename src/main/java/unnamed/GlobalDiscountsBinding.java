/*
 * Binds the global discounts screen's layout. inflate inflates it with no parent, looks up its
 * four required children by id and returns a binding holding them. If any child is missing, it
 * throws, naming the first one it failed to find. The constructor only stores views, and getRoot
 * returns the top ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/global_discounts.xml (GlobalDiscountsFragment). */
public final class GlobalDiscountsBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView addButton;
    @NonNull
    public final AppCompatTextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton saveButton;

    public GlobalDiscountsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addButton,
            @NonNull AppCompatTextView emptyView, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton saveButton) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach the root
        // itself. The XML root's layout params get no parent to build them against.
        View root = inflater.inflate(R.layout.global_discounts, null, false);
        // id always holds the view being looked up, so the throw below names the first missing
        // one. If emptyView is absent, id is still R.id.emptyView when it throws.
        int id = R.id.addButton;
        AppCompatImageView addButton = ViewBindings.findChildViewById(root, id);
        if (addButton != null) {
            id = R.id.emptyView;
            AppCompatTextView emptyView = ViewBindings.findChildViewById(root, id);
            if (emptyView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.saveButton;
                    AppCompatButton saveButton = ViewBindings.findChildViewById(root, id);
                    if (saveButton != null) {
                        // The root is cast to ConstraintLayout, so a layout whose top view is
                        // another type fails here with ClassCastException.
                        return new GlobalDiscountsBinding((ConstraintLayout) root, addButton, emptyView, recyclerView, saveButton);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
