/*
 * Holds the blocked-regions screen's root layout and its four child views, looked up once by id in
 * inflate so callers read them as plain fields. inflate checks the views one after another and
 * stops at the first one missing, naming it in the exception; a binding is returned only when all
 * four are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

/**
 * The views of the blocked-regions screen (layout fragment_blocked_regions), as the view-binding
 * generator writes them.
 */
public final class BlockedRegionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; inflate casts the inflated root to LinearLayout, so the layout's top
     * element must be one.
     */
    private final LinearLayout rootView;
    public final RecyclerView availableRegionsList;
    public final AppCompatImageView backButton;
    public final RecyclerView blockedRegionsList;
    public final LFSearchView searchInput;

    public BlockedRegionsBinding(LinearLayout rootView, RecyclerView availableRegionsList, AppCompatImageView backButton,
            RecyclerView blockedRegionsList, LFSearchView searchInput) {
        this.rootView = rootView;
        this.availableRegionsList = availableRegionsList;
        this.backButton = backButton;
        this.blockedRegionsList = blockedRegionsList;
        this.searchInput = searchInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BlockedRegionsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout_ attributes are dropped and the
        // container a caller adds it to supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_blocked_regions, null, false);
        // id always holds the last id tried, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.availableRegionsList;
        RecyclerView availableRegionsList = ViewBindings.findChildViewById(root, id);
        if (availableRegionsList != null) {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton != null) {
                id = R.id.blockedRegionsList;
                RecyclerView blockedRegionsList = ViewBindings.findChildViewById(root, id);
                if (blockedRegionsList != null) {
                    id = R.id.searchInput;
                    LFSearchView searchInput = ViewBindings.findChildViewById(root, id);
                    if (searchInput != null) {
                        return new BlockedRegionsBinding((LinearLayout) root, availableRegionsList, backButton,
                                blockedRegionsList, searchInput);
                    }
                }
            }
        }
        // Reached only when one of the nested lookups failed; getResourceName turns the numeric id
        // into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
