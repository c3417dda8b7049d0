/*
 * Partial-image listener for ImageDecoder that always returns false, so a decode error aborts the
 * decode instead of yielding a partial image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
