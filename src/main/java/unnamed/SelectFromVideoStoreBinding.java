package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/** View binding of res/layout/select_from_video_store.xml (SelectFromVideoStoreDialogFragment). */
public final class SelectFromVideoStoreBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LFSearchView searchView;

    public SelectFromVideoStoreBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull LFSearchView searchView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectFromVideoStoreBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.select_from_video_store, null, false);
        int id = R.id.emptyView;
        AppCompatTextView emptyView = ViewBindings.findChildViewById(root, id);
        if (emptyView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.searchView;
                LFSearchView searchView = ViewBindings.findChildViewById(root, id);
                if (searchView != null) {
                    return new SelectFromVideoStoreBinding((LinearLayout) root, emptyView, recyclerView, searchView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
