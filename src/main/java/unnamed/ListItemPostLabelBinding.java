/*
 * Keeps the eight views of a post label row in final fields: a checkbox, the name and count texts,
 * three cover images and one more image view. It does no lookup or checks; the caller passes the
 * views it has found, in constructor order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of res/layout/list_item_post_label.xml (one post label row); PostLabelViewHolder looks the
 * views up and builds it.
 */
public final class ListItemPostLabelBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView draggableImage;
    @NonNull
    public final AppCompatImageView firstCover;
    @NonNull
    public final AppCompatCheckBox isLabelSelectedCheckBox;
    @NonNull
    public final AppCompatTextView labelName;
    @NonNull
    public final AppCompatTextView postsNumber;
    @NonNull
    public final AppCompatImageView secondCover;
    @NonNull
    public final AppCompatImageView thirdCover;

    /**
     * Parameters run alphabetically, so secondCover and thirdCover come after postsNumber rather
     * than next to firstCover. Passing the covers in screen order would shift labelName and
     * postsNumber into the wrong slots; with these types that fails to compile only where a text
     * view meets an image view.
     */
    public ListItemPostLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView draggableImage,
            @NonNull AppCompatImageView firstCover, @NonNull AppCompatCheckBox isLabelSelectedCheckBox,
            @NonNull AppCompatTextView labelName, @NonNull AppCompatTextView postsNumber,
            @NonNull AppCompatImageView secondCover, @NonNull AppCompatImageView thirdCover) {
        this.rootView = rootView;
        this.draggableImage = draggableImage;
        this.firstCover = firstCover;
        this.isLabelSelectedCheckBox = isLabelSelectedCheckBox;
        this.labelName = labelName;
        this.postsNumber = postsNumber;
        this.secondCover = secondCover;
        this.thirdCover = thirdCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
