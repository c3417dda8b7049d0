/*
 * Singleton coroutine-context key under which a NoOpExceptionHandler is stored and looked up.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerKey implements CoroutineContext.Key<NoOpExceptionHandler> {
    public static final ExceptionHandlerKey instance = new ExceptionHandlerKey();
}
