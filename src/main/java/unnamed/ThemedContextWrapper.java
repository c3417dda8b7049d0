/*
 * An abstract ContextWrapper with a static resources check. The check only calls getResources when
 * the context's resources are not ThemedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper
extends ContextWrapper {
    public static final Object PLACEHOLDER = null;

    public static void verifyResources(Context context) {
        if (!(context.getResources() instanceof ThemedResources)) {
            context.getResources();
            int resourceId = ResourceIds.VALUE;
        }
    }

    /**
     * The wrapper is built with a null base context.
     */
    protected ThemedContextWrapper() {
        super(null);
    }
}
