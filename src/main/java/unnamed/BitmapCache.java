/*
 * Contract for a keyed bitmap cache: lookup, insertion with a map, and trimming.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    CachedBitmap get(BundleKey key);

    void put(BundleKey key, Bitmap bitmap, Map map);

    void trimMemory(int i);
}
