/*
 * MultiTypeHelper variant whose recycleBitmap ignores the bitmap it receives.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends MultiTypeHelper {
    public NoOpBitmapTarget(int i) {
        super(i);
    }

    @Override
    public final void recycleBitmap(Bitmap bitmap) {
    }
}
