package unnamed;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a conversation's media list (layout fragment_media), as MediaBindingInflater finds
 * them: the grid (mediasRecyclerView) and the no-media message (noMediaFoundLayout), named as
 * MediaFragment reads them.
 */
public final class MediaBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;

    public MediaBinding(ConstraintLayout root, RecyclerView recyclerView, LinearLayout emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
