/*
 * Holds the views of the profile picture crop layout, so a screen reaches the cropper and its
 * buttons without repeated lookups. inflate builds the layout without a parent and checks each
 * required child in turn. It either returns a holder or throws, naming the first view it could not
 * find. getRoot then gives the host the layout's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.valvodor.loyalfanscreator.R;

/**
 * View binding of fragment_crop_profile_image (the profile picture crop screen): the cropper and
 * its four buttons.
 */
public final class CropImageHolder implements RootViewProvider {
    public final LinearLayout rootView;
    public final CropImageView cropImageView;
    public final Button btnClose;
    public final Button btnRotateLeft;
    public final Button btnCrop;
    public final Button btnRotateRight;

    public CropImageHolder(LinearLayout rootView, CropImageView cropImageView, Button btnClose, Button btnRotateLeft,
            Button btnCrop, Button btnRotateRight) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.btnClose = btnClose;
        this.btnRotateLeft = btnRotateLeft;
        this.btnCrop = btnCrop;
        this.btnRotateRight = btnRotateRight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CropImageHolder inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller places the root
        // itself. Layout params declared on the XML root are not applied.
        View root = inflater.inflate(R.layout.fragment_crop_profile_image, null, false);
        // id is updated before each lookup, so on failure it still holds the id of the view that
        // was not found.
        int id = R.id.cropImageView;
        CropImageView cropImageView = ViewBindings.findChildViewById(root, id);
        if (cropImageView != null) {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(root, id);
            if (btnClose != null) {
                id = R.id.btnRotateLeft;
                Button btnRotateLeft = ViewBindings.findChildViewById(root, id);
                if (btnRotateLeft != null) {
                    id = R.id.btnCrop;
                    Button btnCrop = ViewBindings.findChildViewById(root, id);
                    if (btnCrop != null) {
                        id = R.id.btnRotateRight;
                        Button btnRotateRight = ViewBindings.findChildViewById(root, id);
                        if (btnRotateRight != null) {
                            // The cast holds only when the layout's root is a LinearLayout; any
                            // other root throws ClassCastException.
                            return new CropImageHolder((LinearLayout) root, cropImageView, btnClose, btnRotateLeft, btnCrop,
                                    btnRotateRight);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message names that id's resource, for example
        // one ending in btnCrop when the crop button is absent.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
