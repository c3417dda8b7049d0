package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/list_item_timeline_loading.xml: a loading row of the post details and
 * timeline lists, whose list shows the placeholder rows (root and rootView are the same frame).
 */
public final class LoadingBinding implements RootViewProvider {
    public final FrameLayout root;
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public LoadingBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.root = rootView;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_timeline_loading, parent, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (recyclerView == null) {
            ErrorReporter2.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
        }
        return new LoadingBinding((FrameLayout) root, recyclerView);
    }
}
