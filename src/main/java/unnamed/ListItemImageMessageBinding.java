/*
 * Wraps an already inflated image message view in typed fields: a single image view, three layout
 * groups with their image views, and a text view. bind is the only way in, because the constructor
 * is private. It finds each child by id, stops at the first missing one, then casts the found
 * views into the fields by position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of list_item_image_message (a post's photos, ImagesMessageView). */
public final class ListItemImageMessageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout doubleImagesLayout;
    @NonNull public final AppCompatImageView doubleImageView1;
    @NonNull public final AppCompatImageView doubleImageView2;
    @NonNull public final AppCompatImageView singleImageView;
    @NonNull public final ConstraintLayout threeImagesLayout;
    @NonNull public final AppCompatImageView threeImageView1;
    @NonNull public final AppCompatImageView threeImageView2;
    @NonNull public final AppCompatImageView threeImageView3;
    /**
     * The triple group has four image views plus tripleMoreImagesTextView, one more image view
     * than the three group.
     */
    @NonNull public final ConstraintLayout tripleImagesLayout;
    @NonNull public final AppCompatImageView tripleImageView1;
    @NonNull public final AppCompatImageView tripleImageView2;
    @NonNull public final AppCompatImageView tripleImageView3;
    @NonNull public final AppCompatImageView tripleImageView4;
    @NonNull public final AppCompatTextView tripleMoreImagesTextView;

    /**
     * Being private, this constructor can only be reached through bind, so every instance has
     * passed the lookups there.
     */
    private ListItemImageMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout doubleImagesLayout,
            @NonNull AppCompatImageView doubleImageView1, @NonNull AppCompatImageView doubleImageView2,
            @NonNull AppCompatImageView singleImageView, @NonNull ConstraintLayout threeImagesLayout,
            @NonNull AppCompatImageView threeImageView1, @NonNull AppCompatImageView threeImageView2,
            @NonNull AppCompatImageView threeImageView3, @NonNull ConstraintLayout tripleImagesLayout,
            @NonNull AppCompatImageView tripleImageView1, @NonNull AppCompatImageView tripleImageView2,
            @NonNull AppCompatImageView tripleImageView3, @NonNull AppCompatImageView tripleImageView4,
            @NonNull AppCompatTextView tripleMoreImagesTextView) {
        this.rootView = rootView;
        this.doubleImagesLayout = doubleImagesLayout;
        this.doubleImageView1 = doubleImageView1;
        this.doubleImageView2 = doubleImageView2;
        this.singleImageView = singleImageView;
        this.threeImagesLayout = threeImagesLayout;
        this.threeImageView1 = threeImageView1;
        this.threeImageView2 = threeImageView2;
        this.threeImageView3 = threeImageView3;
        this.tripleImagesLayout = tripleImagesLayout;
        this.tripleImageView1 = tripleImageView1;
        this.tripleImageView2 = tripleImageView2;
        this.tripleImageView3 = tripleImageView3;
        this.tripleImageView4 = tripleImageView4;
        this.tripleMoreImagesTextView = tripleMoreImagesTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageMessageBinding bind(@NonNull View rootView) {
        // The order of ids is the contract with the casts in the return. views[i] goes to the
        // constructor parameter after rootView at position i, so views[4] must be
        // threeImagesLayout's ConstraintLayout. Inserting an id means shifting every later index
        // below.
        int[] ids = {R.id.doubleImagesLayout, R.id.doubleImageView1, R.id.doubleImageView2, R.id.singleImageView,
                R.id.threeImagesLayout, R.id.threeImageView1, R.id.threeImageView2, R.id.threeImageView3,
                R.id.tripleImagesLayout, R.id.tripleImageView1, R.id.tripleImageView2, R.id.tripleImageView3,
                R.id.tripleImageView4, R.id.tripleMoreImagesTextView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of rootView and returns null when rootView
            // is not a ViewGroup. In that case the very first id fails.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop throws at the first missing id, so only that one is named and later ids
                // are never checked.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView must be a ConstraintLayout. A view found under the right id but of the wrong
        // class throws ClassCastException here rather than the NullPointerException above.
        return new ListItemImageMessageBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0],
                (AppCompatImageView) views[1], (AppCompatImageView) views[2], (AppCompatImageView) views[3],
                (ConstraintLayout) views[4], (AppCompatImageView) views[5], (AppCompatImageView) views[6],
                (AppCompatImageView) views[7], (ConstraintLayout) views[8], (AppCompatImageView) views[9],
                (AppCompatImageView) views[10], (AppCompatImageView) views[11], (AppCompatImageView) views[12],
                (AppCompatTextView) views[13]);
    }
}
