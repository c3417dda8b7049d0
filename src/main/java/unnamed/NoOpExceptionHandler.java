/*
 * Coroutine context element acting as an exception handler, stored under the key given to its
 * constructor so that contexts can find it by that key.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NoOpExceptionHandler extends AbstractCoroutineContextElement 
        implements CoroutineExceptionHandler {
    public NoOpExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    // Uncaught exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
