/*
 * Inflates the no-posts timeline list item and checks that each required child view exists before
 * wrapping them in a binding whose root is the inflated ConstraintLayout. On success the binding
 * exposes the add button, the empty-list layout and the selected-label layout. On failure it
 * reports the missing view's resource name and returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

public final class ListItemTimelineNoPostsBinding
implements RootViewProvider {
    public final AppCompatImageView addNewPostButton;
    public final ConstraintLayout emptyListLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayout selectedLabelLayout;

    public ListItemTimelineNoPostsBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, LinearLayout linearLayout) {
        this.rootLayout = constraintLayout;
        this.addNewPostButton = appCompatImageView;
        this.emptyListLayout = constraintLayout2;
        this.selectedLabelLayout = linearLayout;
    }

    public static ListItemTimelineNoPostsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false, so the view is not added to viewGroup here.
        View view = layoutInflater.inflate(R.layout.list_item_timeline_no_posts, viewGroup, false);
        // n always holds the ID being looked up, so after a failed lookup it names the first
        // missing view.
        int n = R.id.addNewPostButton;
        AppCompatImageView addNewPostButton = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.addNewPostButton);
        if (addNewPostButton != null) {
            n = R.id.emptyIcon;
            // emptyIcon must exist, but it is not kept in the binding.
            if ((AppCompatImageView)ViewBindings.findChildViewById(view, R.id.emptyIcon) != null) {
                n = R.id.emptyListLayoutForTimeline;
                ConstraintLayout emptyListLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.emptyListLayoutForTimeline);
                if (emptyListLayout != null) {
                    n = R.id.emptyListLayoutForTimelineSelectedLabel;
                    LinearLayout selectedLabelLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.emptyListLayoutForTimelineSelectedLabel);
                    if (selectedLabelLayout != null) {
                        return new ListItemTimelineNoPostsBinding((ConstraintLayout)view, addNewPostButton, emptyListLayout, selectedLabelLayout);
                    }
                }
            }
        }
        // Reports the error and returns null instead of throwing, so callers must handle a null
        // binding.
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
