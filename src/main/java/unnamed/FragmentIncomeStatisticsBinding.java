/*
 * Holds a back button, a FrameLayout container and a TabLayout under a LinearLayout root, and can
 * inflate that layout itself. inflate checks the three views in order (back button, then
 * container, then tabs) and stops at the first one missing. Because id is reassigned before each
 * lookup, the exception names exactly the view that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valvodor.loyalfanscreator.R;

/**
 * The views of the earnings screen (layout fragment_income_statistics), as the view-binding generator
 * writes them; IncomeStatisticsBindingInflater is its inflate method as a function.
 */
public final class FragmentIncomeStatisticsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView backButton;
    public final FrameLayout childContainer;
    public final TabLayout tabLayout;

    public FragmentIncomeStatisticsBinding(LinearLayout rootView, AppCompatImageView backButton, FrameLayout childContainer,
            TabLayout tabLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.childContainer = childContainer;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentIncomeStatisticsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned detached, and the caller must attach it.
        View root = inflater.inflate(R.layout.fragment_income_statistics, null, false);
        // id always holds the id of the view looked up last, and that is what the message at the
        // end reports.
        int id = R.id.backButton;
        AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.childContainer;
            FrameLayout childContainer = ViewBindings.findChildViewById(root, id);
            if (childContainer != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
                // Execution reaches this point only if all three lookups succeeded. Any null falls
                // through the nested ifs to the throw.
                if (tabLayout != null) {
                    return new FragmentIncomeStatisticsBinding((LinearLayout) root, backButton, childContainer, tabLayout);
                }
            }
        }
        // For example, if childContainer is absent, id still equals R.id.childContainer here, so
        // the message names that view and not tabLayout.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
