/*
 * Creates composable lambdas for ComposableKind.PRIMARY_CONTENT and SECONDARY_CONTENT once, when
 * the class loads, with tracking turned off; primarySpec is the shared instance callers read.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SpecHolder
{
    public static final ComposableLambda primarySpec;

    static {
        primarySpec = ComposableLambdaKt.composableLambdaInstance(759698998, false, ComposableKind.PRIMARY_CONTENT);
        // constructed but not retained
        ComposableLambdaKt.composableLambdaInstance(486633673, false, ComposableKind.SECONDARY_CONTENT);
    }
}
