/*
 * Keeps a RecyclerView and a ProgressBar under a ConstraintLayout root. inflate hands the whole
 * lookup to IncomeSummaryBindingInflater.INSTANCE and casts the result back to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the earnings summary tab (layout fragment_income_summary), as the view-binding
 * generator writes them; IncomeSummaryBindingInflater looks them up.
 */
public final class FragmentIncomeSummaryBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;

    /**
     * Stores the views without checks, and the parameters carry no nullness annotations.
     */
    public FragmentIncomeSummaryBinding(ConstraintLayout rootView, RecyclerView recyclerView, ProgressBar loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentIncomeSummaryBinding inflate(LayoutInflater inflater) {
        // The cast passes a null through unchanged and throws ClassCastException if invoke yields
        // an object of another type.
        return (FragmentIncomeSummaryBinding) IncomeSummaryBindingInflater.INSTANCE.invoke(inflater);
    }
}
