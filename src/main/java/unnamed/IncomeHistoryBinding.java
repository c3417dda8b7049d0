/*
 * Inflates the earnings history layout and holds its empty-state text and its list; inflate throws
 * at once when either view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the earnings history tab (layout fragment_income_history), as the view-binding
 * generator writes them.
 */
public final class IncomeHistoryBinding implements RootViewProvider {
    private final FrameLayout rootView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public IncomeHistoryBinding(FrameLayout rootView, TextView emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IncomeHistoryBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached and without layout params from a
        // container.
        View root = inflater.inflate(R.layout.fragment_income_history, null, false);
        int id = R.id.emptyView;
        TextView emptyView = ViewBindings.findChildViewById(root, id);
        // Views are checked in order and id keeps the last id looked up, so the exception names
        // the first missing view: emptyView when both are absent.
        if (emptyView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                // The layout's root must be a FrameLayout, or this cast throws.
                return new IncomeHistoryBinding((FrameLayout) root, emptyView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
