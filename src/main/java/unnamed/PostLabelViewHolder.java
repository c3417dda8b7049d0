/*
 * Shows one post label row. createBinding inflates list_item_post_label, checks that each required
 * child exists and builds a ListItemPostLabelBinding for the base holder. bind then fills the row
 * from a PostLabelItem: the name, a pluralized post count and up to three rounded cover images. It
 * also switches between a drag handle in custom order mode and a selection checkbox when the
 * holder is selectable. The last bound item is kept in boundItem.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

import java.util.Arrays;

public final class PostLabelViewHolder extends BaseViewHolder {
    public PostLabelItem boundItem;
    /**
     * Fixed at construction; when false, the checkbox stays hidden in every mode.
     */
    public final boolean selectable;

    public PostLabelViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean selectable) {
        super(createBinding(layoutInflater, viewGroup));
        this.selectable = selectable;
    }

    private static final ListItemPostLabelBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AppCompatImageView firstCoverImage;
        AppCompatCheckBox isLabelSelectedCheckBox;
        AppCompatTextView labelName;
        AppCompatTextView postsNumber;
        AppCompatImageView secondCoverImage;
        AppCompatImageView thirdCoverImage;
        // Dereferencing the inflater makes a null argument fail here with a NullPointerException.
        layoutInflater.getClass();
        // With attachToRoot false, the parent only supplies layout parameters and the row is not
        // added to it.
        View view = layoutInflater.inflate(R.layout.list_item_post_label, viewGroup, false);
        // id always holds the child currently being looked up, so on failure the message names the
        // first missing view.
        int id = R.id.draggableImage;
        AppCompatImageView draggableImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.draggableImage);
        if(draggableImage != null) {
            id = R.id.firstCover;
            firstCoverImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.firstCover);
            if(firstCoverImage != null) {
                id = R.id.isLabelSelectedCheckBox;
                isLabelSelectedCheckBox = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.isLabelSelectedCheckBox);
                if(isLabelSelectedCheckBox != null) {
                    id = R.id.labelCoversLayout;
                    // labelCoversLayout and titleLayout are only checked for presence; the binding
                    // does not keep them.
                    RelativeLayout labelCoversLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.labelCoversLayout);
                    if(labelCoversLayout != null) {
                        id = R.id.labelName;
                        labelName = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.labelName);
                        if(labelName != null) {
                            id = R.id.postsNumber;
                            postsNumber = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.postsNumber);
                            if(postsNumber != null) {
                                id = R.id.secondCover;
                                secondCoverImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.secondCover);
                                if(secondCoverImage != null) {
                                    id = R.id.thirdCover;
                                    thirdCoverImage = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.thirdCover);
                                    if(thirdCoverImage != null) {
                                        id = R.id.titleLayout;
                                        LinearLayoutCompat titleLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.titleLayout);
                                        if(titleLayout != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root must be of that type.
                                            return new ListItemPostLabelBinding(((ConstraintLayout)view), draggableImage, firstCoverImage, isLabelSelectedCheckBox, labelName, postsNumber, secondCoverImage, thirdCoverImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If fail returns, throw null raises a NullPointerException, so the method never returns
        // without a complete binding.
        ErrorReporter2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw null;
    }

    @Override
    public final void bind(RootViewProvider viewBinding, Object obj) {
        ListItemPostLabelBinding binding = (ListItemPostLabelBinding)viewBinding;
        PostLabelItem item = (PostLabelItem)obj;
        // Fails fast with a NullPointerException if no binding was passed.
        binding.getClass();

        AppCompatImageView thirdCoverImage = binding.thirdCover;
        AppCompatImageView secondCoverImage = binding.secondCover;
        CompoundButton isLabelSelectedCheckBox = binding.isLabelSelectedCheckBox;
        boolean customOrderMode = item.isInCustomOrderMode();
        String thirdCover = item.getThirdCover();
        String secondCover = item.getSecondCover();
        binding.labelName.setText(item.getLabelName());
        

        TextView postsNumber = binding.postsNumber;
        View view = this.itemView;
        Resources res = view.getContext().getResources();
        int postsNum = item.getNumberOfPosts();
        // The count is both the quantity that picks the plural form and the format argument. For
        // example, 1 and 5 can yield different wordings, each with its number filled in.
        String number_of_posts = res.getQuantityString(R.plurals.number_of_posts, postsNum, postsNum);
        number_of_posts.getClass();
        postsNumber.setText(String.format(number_of_posts, Arrays.copyOf(new Object[0], 0)));

        // One corner radius, read from the BU2 dimension, is shared by all three covers.
        int posterRadius = view.getResources().getDimensionPixelSize(R.dimen.BU2);

        String firstCover = item.getFirstCover();
        AppCompatImageView firstCoverImage = binding.firstCover;
        // A null or empty URL hides the cover. Only null skips loading, so an empty non-null URL
        // still reaches loadTransformed on a hidden view.
        ViewVisibilityKt.setVisible(firstCoverImage, !(firstCover == null || firstCover.length() == 0));
        if (firstCover != null) {
            ImageLoader.loadTransformed(firstCoverImage, firstCover, new RoundedCorners(posterRadius));
        }

        ViewVisibilityKt.setVisible(secondCoverImage, !(secondCover == null || secondCover.length() == 0));
        if(secondCover != null) {
            ImageLoader.loadTransformed(secondCoverImage, secondCover, new RoundedCorners(posterRadius));
        }
        ViewVisibilityKt.setVisible(thirdCoverImage, !(thirdCover == null || thirdCover.length() == 0));
        if(thirdCover != null) {
            ImageLoader.loadTransformed(thirdCoverImage, thirdCover, new RoundedCorners(posterRadius));
        }
        // Custom order mode shows the drag handle and hides the checkbox. Outside that mode, the
        // checkbox shows only for a selectable holder.
        ViewVisibilityKt.setVisible(binding.draggableImage, customOrderMode);
        ViewVisibilityKt.setVisible(isLabelSelectedCheckBox, this.selectable && !customOrderMode);
        boolean labelSelected = item.isLabelSelected();
        // The old listener is removed before setChecked because a recycled row still holds the
        // listener of its previous item. That listener would otherwise be notified of this
        // programmatic change.
        isLabelSelectedCheckBox.setOnCheckedChangeListener(null);
        isLabelSelectedCheckBox.setChecked(labelSelected);
        isLabelSelectedCheckBox.setOnCheckedChangeListener(null);
        // The new listener is bound to this item and attached only after the checked state is set.
        isLabelSelectedCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(item, 8));
        binding.getRoot().setOnClickListener(new ActionClickListener(this, binding, item, 11));
        // Stored last, so boundItem matches what the row now shows.
        this.boundItem = item;
    }
}
