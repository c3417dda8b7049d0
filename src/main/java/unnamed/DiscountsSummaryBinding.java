/*
 * Gives the discounts summary screen typed access to its search box, list, progress bar, total
 * text and action button. Its one factory inflates the layout without a parent and then finds each
 * required child in turn. It builds the binding only when all five children are present; otherwise
 * it throws with the name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/** View binding of res/layout/discounts_summary.xml (DiscountsSummaryFragment). */
public final class DiscountsSummaryBinding implements RootViewProvider {
    /**
     * The layout's top view, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LFSearchView searchInput;
    @NonNull
    public final AppCompatTextView totalTextView;

    public DiscountsSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView actionButton,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull LFSearchView searchInput,
            @NonNull AppCompatTextView totalTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.totalTextView = totalTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root tag's attributes meant for a container are dropped, and the
        // view is not attached anywhere.
        View root = inflater.inflate(R.layout.discounts_summary, null, false);
        // id is moved forward before each lookup, so at the throw it holds the id of the first
        // view that was null; e.g. a layout missing recyclerView fails naming recyclerView.
        int id = R.id.actionButton;
        AppCompatImageView actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.searchInput;
                    LFSearchView searchInput = ViewBindings.findChildViewById(root, id);
                    if (searchInput != null) {
                        id = R.id.totalTextView;
                        AppCompatTextView totalTextView = ViewBindings.findChildViewById(root, id);
                        if (totalTextView != null) {
                            // The cast requires the layout's top view to be a ConstraintLayout.
                            return new DiscountsSummaryBinding((ConstraintLayout) root, actionButton, progressBar,
                                    recyclerView, searchInput, totalTextView);
                        }
                    }
                }
            }
        }
        // Reached whenever any of the nested checks fails.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
