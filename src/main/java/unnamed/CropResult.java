/*
 * Holds the outcome of one crop: the source and cropped images and URIs, any error, the crop
 * geometry and the rotation and sample size used. All fields are final and set only by the
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

public class CropResult {
    public final Bitmap original;
    public final Uri source;
    public final Bitmap cropped;
    public final Uri resultUri;
    public final Exception error;
    /**
     * The array is stored as passed, so later changes to it by the caller show through here.
     */
    public final float[] cropPoints;
    public final Rect wholeImageRect;
    public final Rect cropRect;
    public final int rotation;
    /**
     * Stored as given, with no range check.
     */
    public final int sampleSize;

    public CropResult(
            Bitmap original,
            Uri source,
            Bitmap cropped,
            Uri resultUri,
            Exception error,
            float[] cropPoints,
            Rect wholeImageRect,
            Rect cropRect,
            int rotation,
            int sampleSize) {
        this.original = original;
        this.source = source;
        this.cropped = cropped;
        this.resultUri = resultUri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.wholeImageRect = wholeImageRect;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }
}
