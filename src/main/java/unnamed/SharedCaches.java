/*
 * Creates two process-wide values at class load: a static CompositionLocal defaulting to an
 * EmptyCallback, and a ThreeFactory.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class SharedCaches {
    public static final ProvidableCompositionLocal cache = CompositionLocalKt.staticCompositionLocalOf(new EmptyCallback(16));
    public static final ThreeFactory threadPool = new ThreeFactory(6);
}
