/*
 * Cancellation exception whose message depends on variant: 1 selects the coroutine-scope message,
 * and any other value selects the rememberCoroutineScope one.
 */
package unnamed;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

public final class LeftCompositionCancellation extends PlatformOptimizedCancellationException {
    public LeftCompositionCancellation(int variant) {
        super(variant == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition");
    }
}
