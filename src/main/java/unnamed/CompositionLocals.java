/*
 * Holds a static composition local whose default comes from ComposeKey.INSTANCE, so a changed
 * provided value recomposes the whole subtree beneath it.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal LocalLayoutDirection;

    static {
        ComposeKey key = ComposeKey.INSTANCE;
        LocalLayoutDirection = CompositionLocalKt.staticCompositionLocalOf(key);
    }
}
