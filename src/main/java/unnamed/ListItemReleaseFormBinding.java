/*
 * Holds the views of one release form row and builds them from the list_item_release_form layout.
 * inflate creates the row, adds it to parent only when asked, then looks up each required child by
 * id in a fixed order. The first id that is not found ends the search, and its resource name goes
 * into the thrown NullPointerException. A caller that has already found the views can use the
 * public constructor instead, and getRoot hands the ConstraintLayout back through
 * RootViewProvider.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/list_item_release_form.xml (a release form row, MultiItemViewHolder kind 15). */
public final class ListItemReleaseFormBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView actionsButton;
    @NonNull
    public final AppCompatTextView releaseFormDetails;
    @NonNull
    public final View releaseFormOpacityView;
    @NonNull
    public final AppCompatTextView releaseFormTitle;

    public ListItemReleaseFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView actionsButton,
            @NonNull AppCompatTextView releaseFormDetails, @NonNull View releaseFormOpacityView,
            @NonNull AppCompatTextView releaseFormTitle) {
        this.rootView = rootView;
        this.actionsButton = actionsButton;
        this.releaseFormDetails = releaseFormDetails;
        this.releaseFormOpacityView = releaseFormOpacityView;
        this.releaseFormTitle = releaseFormTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReleaseFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout parameters while leaving the add to the next
        // step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_release_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id being searched, so after a failed lookup it names the missing
        // view. For example, a layout without releaseFormDetails reports that name and not
        // actionsButton.
        int id = R.id.actionsButton;
        AppCompatImageView actionsButton = ViewBindings.findChildViewById(root, id);
        if (actionsButton != null) {
            id = R.id.releaseFormDetails;
            AppCompatTextView releaseFormDetails = ViewBindings.findChildViewById(root, id);
            if (releaseFormDetails != null) {
                id = R.id.releaseFormOpacityView;
                View releaseFormOpacityView = ViewBindings.findChildViewById(root, id);
                if (releaseFormOpacityView != null) {
                    id = R.id.releaseFormTitle;
                    AppCompatTextView releaseFormTitle = ViewBindings.findChildViewById(root, id);
                    if (releaseFormTitle != null) {
                        // The cast holds only while the layout's root element is a
                        // ConstraintLayout; any other root throws ClassCastException here.
                        return new ListItemReleaseFormBinding((ConstraintLayout) root, actionsButton, releaseFormDetails,
                                releaseFormOpacityView, releaseFormTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
