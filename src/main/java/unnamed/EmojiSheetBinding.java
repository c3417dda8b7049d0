/*
 * Holds the emoji sheet's root layout with its search field, category tabs and emoji list. inflate
 * builds the layout, attaches it to parent only when asked, and passes the root to bind. bind
 * looks each child up and creates the binding through the private constructor, so every instance
 * has all three views set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/**
 * The views of the emoji sheet (layout emoji_sheet), as the view-binding generator writes them.
 */
public final class EmojiSheetBinding implements RootViewProvider {
    private final LinearLayout rootView;
    public final LFSearchView searchView;
    public final RecyclerView categoriesRecyclerView;
    public final RecyclerView emojisRecyclerView;

    private EmojiSheetBinding(LinearLayout rootView, LFSearchView searchView, RecyclerView categoriesRecyclerView, RecyclerView emojisRecyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.emojisRecyclerView = emojisRecyclerView;
    }

    public View getRoot() {
        return rootView;
    }

    public static EmojiSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmojiSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still applies the parent's layout params; the view is then
        // added by hand only if asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.emoji_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout by its id; the first one missing names itself in the exception. */
    public static EmojiSheetBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so break missingId leaves the block with id still naming the
        // view that was not found; falling through to the return means all three exist.
        missingId: {
            id = R.id.searchView;
            LFSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break missingId;
            id = R.id.categoriesRecyclerView;
            RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecyclerView == null) break missingId;
            id = R.id.emojisRecyclerView;
            RecyclerView emojisRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (emojisRecyclerView == null) break missingId;
            // The root must be a LinearLayout, else the cast throws ClassCastException.
            return new EmojiSheetBinding((LinearLayout) rootView, searchView, categoriesRecyclerView, emojisRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
