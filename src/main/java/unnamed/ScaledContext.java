/*
 * Coroutine context element carrying a font scale. Every implementation reports the single shared
 * KEY.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScaledContext extends CoroutineContext.Element {
    CoroutineContext.Key<ScaledContext> KEY = new CoroutineContext.Key<ScaledContext>() { };

    float getFontScale();

    @Override
    default Key getKey() {
        return KEY;
    }
}
