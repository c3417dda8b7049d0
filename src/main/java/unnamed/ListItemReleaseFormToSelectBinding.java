/*
 * Holds the views of a selectable release form row: a check box, plus details, title and opacity
 * views like those of the release form row. The caller finds the views and passes them to the
 * constructor. No lookup or null check happens here, so getRoot returns whatever ConstraintLayout
 * was passed in.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a release form to pick (layout list_item_release_form_to_select), in the order
 * ViewHolderAdapter's row 8 looks them up.
 */
public final class ListItemReleaseFormToSelectBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatCheckBox isReleaseFormSelectedCheckBox;
    public final AppCompatTextView releaseFormDetails;
    public final View releaseFormOpacityView;
    public final AppCompatTextView releaseFormTitle;

    public ListItemReleaseFormToSelectBinding(ConstraintLayout rootView, AppCompatCheckBox isReleaseFormSelectedCheckBox,
            AppCompatTextView releaseFormDetails, View releaseFormOpacityView, AppCompatTextView releaseFormTitle) {
        this.rootView = rootView;
        this.isReleaseFormSelectedCheckBox = isReleaseFormSelectedCheckBox;
        this.releaseFormDetails = releaseFormDetails;
        this.releaseFormOpacityView = releaseFormOpacityView;
        this.releaseFormTitle = releaseFormTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
