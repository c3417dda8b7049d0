/*
 * Finds the saved-state registry owner for a view by checking the tag on the view and then on each
 * ancestor, and returns the first tag that is a StateRegistryOwner.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.valvodor.loyalfanscreator.R;

public abstract class ViewTreeOwners {
    public static final int DEFAULT_FLAGS = 0;

    // walks up the view tree until a view carries the owner tag
    public static final StateRegistryOwner findSavedStateRegistryOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            // A tag of any other type counts as absent, and the search moves up to the parent.
            StateRegistryOwner owner = tag instanceof StateRegistryOwner ? (StateRegistryOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewHelpers.getParentOf(view);
            // A parent that is null or not a View ends the walk, and the method then returns null.
            view = parent instanceof View ? (View) parent : null;
        }

        return null;
    }

}
