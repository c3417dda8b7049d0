/*
 * Static holder whose initializer does two things. It registers one EmptyCallback with
 * ThreadUtils, and it creates pool, a static composition local whose default comes from another
 * EmptyCallback.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class ThreadPools {
    public static final ProvidableCompositionLocal pool;

    static {
        ThreadUtils.register(new EmptyCallback(11));
        EmptyCallback defaultFactory = new EmptyCallback(12);
        pool = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
