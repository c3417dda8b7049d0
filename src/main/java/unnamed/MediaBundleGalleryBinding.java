package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The view binding of view_media_bundle_gallery (MediaBundleGalleryView's stacked media cards),
 * under the names the gallery reads: the card stack, its left and right tap areas, the expiry text
 * and the time-and-status row.
 */
public final class MediaBundleGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** The stacked item cards. */
    public final ViewGroup dateLabelView;
    /** The left tap area (opens the front card or settles the stack). */
    public final View minusView;
    /** The right tap area. */
    public final View timeView;
    /** The expiry text. */
    public final TextView contentView;
    /** The time-and-status row. */
    public final View secondaryView;
    /** The row's time text. */
    public final TextView pickerView;
    /** The row's sent/seen icon. */
    public final ImageView cancelView;

    private MediaBundleGalleryBinding(ConstraintLayout root, ViewGroup items, View left, View right, TextView expiration,
            View info, TextView time, ImageView status) {
        this.root = root;
        this.dateLabelView = items;
        this.minusView = left;
        this.timeView = right;
        this.contentView = expiration;
        this.secondaryView = info;
        this.pickerView = time;
        this.cancelView = status;
    }

    public static MediaBundleGalleryBinding bind(View rootView) {
        int id = R.id.galleryItemsContainer;
        ViewGroup items = ViewBindings.findChildViewById(rootView, id);
        if (items != null) {
            id = R.id.galleryLeftTouchArea;
            View left = ViewBindings.findChildViewById(rootView, id);
            if (left != null) {
                id = R.id.galleryRightTouchArea;
                View right = ViewBindings.findChildViewById(rootView, id);
                if (right != null) {
                    id = R.id.galleryExpirationTextView;
                    TextView expiration = ViewBindings.findChildViewById(rootView, id);
                    if (expiration != null) {
                        id = R.id.galleryMessageInfoLayout;
                        View info = ViewBindings.findChildViewById(rootView, id);
                        if (info != null) {
                            id = R.id.galleryTimeTextView;
                            TextView time = ViewBindings.findChildViewById(rootView, id);
                            if (time != null) {
                                id = R.id.galleryStatusImageView;
                                ImageView status = ViewBindings.findChildViewById(rootView, id);
                                if (status != null) {
                                    return new MediaBundleGalleryBinding((ConstraintLayout) rootView, items, left, right,
                                            expiration, info, time, status);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
