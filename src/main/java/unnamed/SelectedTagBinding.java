package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A creator or release form tagged in the message composer (layout
 * list_item_selected_tag_creator_release_form).
 */
public final class SelectedTagBinding implements RootViewProvider {
    public final AppCompatImageView removeTagButton;
    public final AppCompatImageView tagCreatorImage;
    public final AppCompatTextView tagCreatorName;
    public final ConstraintLayout root;

    public SelectedTagBinding(
            AppCompatImageView removeTagButton, AppCompatImageView tagCreatorImage,
            AppCompatTextView tagCreatorName, ConstraintLayout root) {
        this.removeTagButton = removeTagButton;
        this.tagCreatorImage = tagCreatorImage;
        this.tagCreatorName = tagCreatorName;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
