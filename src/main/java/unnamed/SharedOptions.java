/*
 * Builds three composable lambdas from Tokens fields at class load, keeping only the second as
 * defaultOptions; the other two are created and dropped.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedOptions {
    public static final ComposableLambda defaultOptions;

    static {
        ComposableLambdaKt.composableLambdaInstance(2075817209, false, Tokens.tertiaryToken);
        defaultOptions = ComposableLambdaKt.composableLambdaInstance(-1132537920, false, Tokens.defaultToken);
        ComposableLambdaKt.composableLambdaInstance(-358046007, false, Tokens.secondaryToken);
    }
}
