/*
 * Model loader for Uri values. b accepts only the file, content and android.resource schemes. a
 * pairs a jg6 built from the Uri with whatever the l1a loader returns for that Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements o26 {
    /**
     * Matching is exact and case-sensitive. A Uri with no scheme gives getScheme() null, which
     * contains rejects, and "http" is rejected too.
     */
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "content", "android.resource")));
    public final l1a loader;

    public UriModelLoader(l1a l1aVar) {
        this.loader = l1aVar;
    }

    @Override
    public final n26 a(Object obj, int i2, int i3, iz6 iz6Var) {
        Uri uri = (Uri) obj;
        return new n26(new jg6(uri), this.loader.a(uri));
    }

    @Override
    public final boolean b(Object obj) {
        Uri uri = (Uri) obj;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
