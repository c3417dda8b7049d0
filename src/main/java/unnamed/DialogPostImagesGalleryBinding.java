/*
 * Binds the post images gallery dialog to seventeen typed view fields plus its root. inflate
 * builds the view tree and hands it to bind. bind looks up sixteen children by id in a fixed order
 * inside a labeled block, and breaks to one error path at the first missing view. One field,
 * galleryContainer, is not looked up: it is the root view itself, so that field and getRoot return
 * the same object. The binding holds view references only.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFViewPager;

/** View binding of res/layout/dialog_post_images_gallery.xml. */
public final class DialogPostImagesGalleryBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same object is also exposed publicly as galleryContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final LinearLayout commentsSummary;
    @NonNull
    public final AppCompatImageView firstReactionSmall;
    /**
     * Same object as rootView. bind sets it from the cast root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout galleryContainer;
    @NonNull
    public final LFViewPager galleryViewPager;
    @NonNull
    public final AppCompatTextView photoPosition;
    @NonNull
    public final AppCompatTextView postCommentsCount;
    @NonNull
    public final AppCompatTextView postCommentsLabel;
    @NonNull
    public final LinearLayout postMetricsLayout;
    @NonNull
    public final AppCompatImageView postReaction;
    @NonNull
    public final LinearLayout postReactionSummary;
    @NonNull
    public final AppCompatTextView postReactionsCount;
    @NonNull
    public final LinearLayout postReactionsLayout;
    @NonNull
    public final AppCompatTextView postSalesAmount;
    @NonNull
    public final LinearLayout salesSummary;
    @NonNull
    public final AppCompatImageView secondReactionSmall;
    @NonNull
    public final AppCompatImageView thirdReactionSmall;

    /**
     * Private, and bind is its only caller, so every argument comes from a successful lookup.
     */
    private DialogPostImagesGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton,
            @NonNull LinearLayout commentsSummary, @NonNull AppCompatImageView firstReactionSmall,
            @NonNull ConstraintLayout galleryContainer, @NonNull LFViewPager galleryViewPager,
            @NonNull AppCompatTextView photoPosition, @NonNull AppCompatTextView postCommentsCount,
            @NonNull AppCompatTextView postCommentsLabel, @NonNull LinearLayout postMetricsLayout,
            @NonNull AppCompatImageView postReaction, @NonNull LinearLayout postReactionSummary,
            @NonNull AppCompatTextView postReactionsCount, @NonNull LinearLayout postReactionsLayout,
            @NonNull AppCompatTextView postSalesAmount, @NonNull LinearLayout salesSummary,
            @NonNull AppCompatImageView secondReactionSmall, @NonNull AppCompatImageView thirdReactionSmall) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.commentsSummary = commentsSummary;
        this.firstReactionSmall = firstReactionSmall;
        this.galleryContainer = galleryContainer;
        this.galleryViewPager = galleryViewPager;
        this.photoPosition = photoPosition;
        this.postCommentsCount = postCommentsCount;
        this.postCommentsLabel = postCommentsLabel;
        this.postMetricsLayout = postMetricsLayout;
        this.postReaction = postReaction;
        this.postReactionSummary = postReactionSummary;
        this.postReactionsCount = postReactionsCount;
        this.postReactionsLayout = postReactionsLayout;
        this.postSalesAmount = postSalesAmount;
        this.salesSummary = salesSummary;
        this.secondReactionSmall = secondReactionSmall;
        this.thirdReactionSmall = thirdReactionSmall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view tree and delegates to bind, so inflate and bind share one set of checks.
     */
    @NonNull
    public static DialogPostImagesGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root here; attaching is the next line.
        View root = inflater.inflate(R.layout.dialog_post_images_gallery, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogPostImagesGalleryBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id and is reassigned before each later one. When a check
        // breaks, id names the view that was missing.
        int id = R.id.closeButton;
        // Every null check breaks out of this block to the error path below. Finishing the block
        // means all sixteen lookups succeeded.
        missingId: {
            // findChildViewById returns the first match among the root's descendants. The implicit
            // cast throws ClassCastException if the view with this id has a different class.
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.commentsSummary;
            LinearLayout commentsSummary = ViewBindings.findChildViewById(rootView, id);
            if (commentsSummary == null) break missingId;
            id = R.id.firstReactionSmall;
            AppCompatImageView firstReactionSmall = ViewBindings.findChildViewById(rootView, id);
            if (firstReactionSmall == null) break missingId;
            // findChildViewById searches only below the root, so a field that is the root itself
            // has to come straight from rootView. The cast throws ClassCastException for a root of
            // another type. id is not reassigned here, so it still names firstReactionSmall until
            // the next line.
            ConstraintLayout galleryContainer = (ConstraintLayout) rootView;
            id = R.id.galleryViewPager;
            LFViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
            if (galleryViewPager == null) break missingId;
            id = R.id.photoPosition;
            AppCompatTextView photoPosition = ViewBindings.findChildViewById(rootView, id);
            if (photoPosition == null) break missingId;
            id = R.id.postCommentsCount;
            AppCompatTextView postCommentsCount = ViewBindings.findChildViewById(rootView, id);
            if (postCommentsCount == null) break missingId;
            id = R.id.postCommentsLabel;
            AppCompatTextView postCommentsLabel = ViewBindings.findChildViewById(rootView, id);
            if (postCommentsLabel == null) break missingId;
            id = R.id.postMetricsLayout;
            LinearLayout postMetricsLayout = ViewBindings.findChildViewById(rootView, id);
            if (postMetricsLayout == null) break missingId;
            id = R.id.postReaction;
            AppCompatImageView postReaction = ViewBindings.findChildViewById(rootView, id);
            if (postReaction == null) break missingId;
            id = R.id.postReactionSummary;
            LinearLayout postReactionSummary = ViewBindings.findChildViewById(rootView, id);
            if (postReactionSummary == null) break missingId;
            id = R.id.postReactionsCount;
            AppCompatTextView postReactionsCount = ViewBindings.findChildViewById(rootView, id);
            if (postReactionsCount == null) break missingId;
            id = R.id.postReactionsLayout;
            LinearLayout postReactionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (postReactionsLayout == null) break missingId;
            id = R.id.postSalesAmount;
            AppCompatTextView postSalesAmount = ViewBindings.findChildViewById(rootView, id);
            if (postSalesAmount == null) break missingId;
            id = R.id.salesSummary;
            LinearLayout salesSummary = ViewBindings.findChildViewById(rootView, id);
            if (salesSummary == null) break missingId;
            // The three small reaction images come last, so a missing one is reported only if all
            // earlier views were found.
            id = R.id.secondReactionSmall;
            AppCompatImageView secondReactionSmall = ViewBindings.findChildViewById(rootView, id);
            if (secondReactionSmall == null) break missingId;
            id = R.id.thirdReactionSmall;
            AppCompatImageView thirdReactionSmall = ViewBindings.findChildViewById(rootView, id);
            if (thirdReactionSmall == null) break missingId;
            // rootView is passed both as the root and, through galleryContainer, as a field.
            return new DialogPostImagesGalleryBinding((ConstraintLayout) rootView, closeButton, commentsSummary,
                    firstReactionSmall, galleryContainer, galleryViewPager, photoPosition, postCommentsCount,
                    postCommentsLabel, postMetricsLayout, postReaction, postReactionSummary, postReactionsCount,
                    postReactionsLayout, postSalesAmount, salesSummary, secondReactionSmall, thirdReactionSmall);
        }
        // getResourceName gives a name of the form package:id/entry. For example, a missing
        // photoPosition produces a message ending in id/photoPosition.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
