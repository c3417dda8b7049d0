/*
 * Holds the highlight item layout's root with its confirm button, list and text row. inflate both
 * builds the tree and checks that each child exists, so an instance it returns always has all
 * three views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;

/** View binding of res/layout/highlight_item.xml (SelectStoriesForHighlightsFragment: the stories a new highlight gets). */
public final class HighlightItemBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LFButton confirmButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView rowView;

    /**
     * Public, unlike the checked path through inflate, so a caller may build one from views it
     * found itself; nothing here checks them.
     */
    public HighlightItemBinding(@NonNull LinearLayout rootView, @NonNull LFButton confirmButton,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView rowView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.rowView = rowView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller places getRoot() into its own
        // container.
        View root = inflater.inflate(R.layout.highlight_item, null, false);
        // id tracks the view looked up last. If confirmButton is found and recyclerView is
        // missing, the exception names recyclerView and rowView is never looked up.
        int id = R.id.confirmButton;
        LFButton confirmButton = ViewBindings.findChildViewById(root, id);
        if (confirmButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.rowView;
                AppCompatTextView rowView = ViewBindings.findChildViewById(root, id);
                if (rowView != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root throws
                    // ClassCastException.
                    return new HighlightItemBinding((LinearLayout) root, confirmButton, recyclerView, rowView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
