/*
 * Fetches the frame clock element stored under FrameClockKey in a coroutine context, and calls
 * Logger6.raise when the context has none.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class FrameClockKt
{
    public static final ContextElement requireFrameClock(final CoroutineContext coroutineContext) {
        final ContextElement clock = (ContextElement)coroutineContext.get(FrameClockKey.INSTANCE);
        if (clock != null) {
            return clock;
        }
        Logger6.raise("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using " + "withContext.");
        // Reached only if raise returns, in which case the caller receives null.
        return null;
    }
}
