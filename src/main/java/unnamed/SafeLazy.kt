/*
 * Value computed once: later reads skip the lock, while the first read runs the initializer under
 * the lock and then drops it.
 */
package unnamed

import java.io.Serializable

class SafeLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer

    /**
     * A sentinel marks the unset state, so a null result still counts as initialized.
     */
    @Volatile
    private var cachedValue: Any? = DefaultHolder.instance

    private val lock: Any = lock ?: this

    override fun isInitialized(): Boolean = cachedValue !== DefaultHolder.instance

    override val value: T
        get() = when {
            isInitialized() -> cachedValue as T
            else -> synchronized(lock) {
                when {
                    isInitialized() -> cachedValue as T
                    else -> {
                        val v = initializer!!()
                        cachedValue = v
                        // Dropping the initializer lets whatever it captured be collected.
                        initializer = null
                        v
                    }
                }
            }
        }

    override fun toString(): String = when {
        isInitialized() -> value.toString()
        else -> "Lazy value not initialized yet."
    }
}
