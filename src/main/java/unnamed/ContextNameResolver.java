/*
 * Single-method callback that turns an Android Context into a name string.
 */
package unnamed;

import android.content.Context;

public interface ContextNameResolver {
    String resolveName(Context context);
}
