/*
 * Click handler for a crop view. Mode 0 rotates the image by 90 degrees. Any other mode starts an
 * asynchronous JPEG crop at quality 90, with zero requested width and height, RESIZE_INSIDE, and
 * no custom output URI.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;

public final class CropImageClickListener implements View.OnClickListener {

    public final int mode;
    public final CropImageHolder owner;

    public CropImageClickListener(CropImageHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CropImageHolder owner = this.owner;
        switch (mode) {
            case 0:
                owner.cropImageView.rotateImage(90);
                return;
            default:
                owner.cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                return;
        }
    }
}
