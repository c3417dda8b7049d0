/*
 * Wraps a Kotlin function as a ChangeObserver, forwarding each new value to it and exposing it as
 * the function delegate.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val variant: Int, val function: Function1<Any?, Any?>) : ChangeObserver, FunctionAdapter {
    override fun onChanged(newValue: Any?) {
        function.invoke(newValue)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashing by the delegate matches equals, so two adapters over the same function collide and
     * compare equal in hash-based collections.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    // Adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        if (other is ChangeObserver && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
}
