/*
 * Holds the views of one creator row in a tagging list: a picture, the name and slug texts, and a
 * selection check box. The caller looks up the views and passes them to the constructor. The class
 * performs no lookup or null check, so getRoot returns exactly the ConstraintLayout passed in.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a creator to tag (layout list_item_tag_creator), in the order ViewHolderAdapter's row 12
 * looks them up.
 */
public final class ListItemTagCreatorBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatImageView creatorImageView;
    public final AppCompatTextView creatorName;
    public final AppCompatTextView creatorSlug;
    public final AppCompatCheckBox isTagCreatorSelectedCheckBox;

    public ListItemTagCreatorBinding(ConstraintLayout rootView, AppCompatImageView creatorImageView,
            AppCompatTextView creatorName, AppCompatTextView creatorSlug, AppCompatCheckBox isTagCreatorSelectedCheckBox) {
        this.rootView = rootView;
        this.creatorImageView = creatorImageView;
        this.creatorName = creatorName;
        this.creatorSlug = creatorSlug;
        this.isTagCreatorSelectedCheckBox = isTagCreatorSelectedCheckBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
