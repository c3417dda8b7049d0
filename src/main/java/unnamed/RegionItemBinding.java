/*
 * Holds a region row's root and its three child views. inflate builds the row layout and adds it
 * to the parent when asked. It then looks up the checkbox, the name and the unblock button in
 * nested checks; a missing view leaves id at that view's id for the exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of a region row (layout list_item_region), as the view-binding generator writes them.
 */
public final class RegionItemBinding implements RootViewProvider {
    private final LinearLayout rootView;
    public final CheckBox regionBlocked;
    public final TextView regionName;
    public final Button unblockButton;

    public RegionItemBinding(LinearLayout rootView, CheckBox regionBlocked, TextView regionName, Button unblockButton) {
        this.rootView = rootView;
        this.regionBlocked = regionBlocked;
        this.regionName = regionName;
        this.unblockButton = unblockButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the returned view is the row itself; with a non-null
        // parent it still gets that parent's layout params.
        View root = inflater.inflate(R.layout.list_item_region, parent, false);
        // parent must be non-null when attachToParent is true. The row is added before its
        // children are checked, so on a missing view the parent already holds it when the
        // exception is thrown.
        if (attachToParent) parent.addView(root);
        int id = R.id.regionBlocked;
        CheckBox regionBlocked = ViewBindings.findChildViewById(root, id);
        if (regionBlocked != null) {
            id = R.id.regionName;
            TextView regionName = ViewBindings.findChildViewById(root, id);
            if (regionName != null) {
                id = R.id.unblockButton;
                Button unblockButton = ViewBindings.findChildViewById(root, id);
                if (unblockButton != null) {
                    return new RegionItemBinding((LinearLayout) root, regionBlocked, regionName, unblockButton);
                }
            }
        }
        // Reached only when a lookup returned null, with id naming the first missing view.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
