/*
 * Loads an object from a Uri using a LoadContinuation and may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriLoader {
    public Object loadFromUri(Uri uri, LoadContinuation continuation) throws IOException;
}
