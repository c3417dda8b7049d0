package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an emoji category tab (layout item_category_layout), as the view-binding generator
 * writes them. CategoryOrVideoViewHolder inflates it.
 */
public final class ItemCategoryBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final AppCompatImageView categoryImage;

    public ItemCategoryBinding(ConstraintLayout rootView, AppCompatImageView categoryImage) {
        this.rootView = rootView;
        this.root = rootView;
        this.categoryImage = categoryImage;
    }

    public View getRoot() {
        return rootView;
    }
}
