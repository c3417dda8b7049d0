package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The add-more row at the end of the composer's media strip (layout item_list_new_media).
 */
public final class NewMediaItemBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageView addNewMediaButton;

    public NewMediaItemBinding(
            ConstraintLayout root, AppCompatImageView addNewMediaButton) {
        this.root = root;
        this.addNewMediaButton = addNewMediaButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
