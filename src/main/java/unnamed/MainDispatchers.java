/*
 * Reads Dispatchers.getMain once, at class initialization, and shares that dispatcher through a
 * static field.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatchers {

    /**
     * The main-thread coroutine dispatcher.
     */
    public static final MainCoroutineDispatcher mainDispatcher;
    static {
        mainDispatcher = Dispatchers.getMain();
    }
}
