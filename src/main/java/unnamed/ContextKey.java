/*
 * Memberless class usable as a key for coroutine context elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
}
