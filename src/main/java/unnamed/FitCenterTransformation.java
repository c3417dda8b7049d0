/*
 * Bitmap transform that hands its work to BitmapFitter.fitCenter and identifies itself to caches
 * by a fixed byte string, so all instances count as the same transform.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformBase {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    /**
     * The constant hash agrees with equals, which treats every instance as equal.
     */
    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override // unnamed.BitmapTransformBase
    public final Bitmap transform(Sink sink, Bitmap bitmap, int i, int i2) {
        return BitmapFitter.fitCenter(sink, bitmap, i, i2);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
