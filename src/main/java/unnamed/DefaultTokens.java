/*
 * Holds one shared composable lambda instance that wraps Tokens.INSTANCE under a fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultTokens {
    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(-91331245, false, Tokens.INSTANCE);
}
