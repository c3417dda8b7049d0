/*
 * Holds one shared composable lambda, built from DefaultConfigContent.INSTANCE with a fixed key
 * and tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfigDefaults2 {
    public static final ComposableLambda DEFAULT_CONFIG = ComposableLambdaKt.composableLambdaInstance(-355168742, false, DefaultConfigContent.INSTANCE);
}
