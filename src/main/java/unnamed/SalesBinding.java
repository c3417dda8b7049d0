/*
 * Holds the root and the one child view of the sales layout, found once at inflation so callers
 * reach the list without searching the tree. inflate builds the layout without a parent and
 * returns the binding, and getRoot hands back the root for the fragment to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/sales.xml, the sales sheet of an audio clip (SalesFragment).
 */
public final class SalesBinding implements RootViewProvider {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private SalesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.sales, null, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (recyclerView == null) {
            // A layout without the list fails here at once, naming the id, rather than later with
            // a null view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recyclerView));
        }
        return new SalesBinding((FrameLayout) root, recyclerView);
    }
}
