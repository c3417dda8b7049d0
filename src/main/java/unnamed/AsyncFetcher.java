package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Java view of a suspending call. Callers must handle both a direct result and the suspension
 * marker.
 */
public interface AsyncFetcher {
    /**
     * Suspending call in its compiled form.
     * @param continuation the caller's continuation
     * @return the result, or the coroutine suspension marker
     */
    Object execute(Continuation continuation);
}
