/*
 * Holds an initializer function for later use; nothing in this class calls it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueHolder {
    public final Function0 initializer;

    public LazyValueHolder(Function0 initializer) {
        this.initializer = initializer;
    }
}
