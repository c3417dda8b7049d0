/*
 * Adapts a one-argument function to ChangeObserver and also exposes that function through
 * FunctionDelegateHolder. Equality and hashing depend only on the wrapped function, not on
 * identity or kind. As a result, a new adapter around the same function matches an earlier one in
 * hash-based collections. kind chooses a when branch in each method, but every branch does the
 * same thing.
 */
package unnamed

/**
 * Observer that forwards every value to [function]; every kind behaves the same.
 */
class ObserverFunctionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : ChangeObserver, FunctionDelegateHolder {

    /**
     * The function's return value is discarded. Any kind outside 0 to 18 reaches the else branch
     * with the same effect.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            11 -> function.invoke(value)
            12 -> function.invoke(value)
            13 -> function.invoke(value)
            14 -> function.invoke(value)
            15 -> function.invoke(value)
            16 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Returns the wrapped function itself, and equals and hashCode are both computed from it.
     */
    override fun functionDelegate(): Function<*> = function

    /**
     * other must implement both ChangeObserver and FunctionDelegateHolder; the two delegates are
     * then compared with ==. So adapters with different kinds but the same function are equal.
     */
    public override fun equals(other: Any?): Boolean {
        // Result when other is not a compatible observer; null fails both type checks and lands
        // here.
        val same = false
        return when (kind) {
            0 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            1 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            2 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            3 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            4 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            5 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            6 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            7 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            8 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            9 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            10 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            11 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            12 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            13 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            14 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            15 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            16 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            17 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            18 -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
            else -> if (other is ChangeObserver && other is FunctionDelegateHolder) functionDelegate() == other.functionDelegate() else same
        }
    }

    /**
     * Hashes the delegate alone, so adapters that are equal by their delegate get equal hashes
     * regardless of kind.
     */
    public override fun hashCode(): Int {
        return when (kind) {
            0 -> functionDelegate().hashCode()
            1 -> functionDelegate().hashCode()
            2 -> functionDelegate().hashCode()
            3 -> functionDelegate().hashCode()
            4 -> functionDelegate().hashCode()
            5 -> functionDelegate().hashCode()
            6 -> functionDelegate().hashCode()
            7 -> functionDelegate().hashCode()
            8 -> functionDelegate().hashCode()
            9 -> functionDelegate().hashCode()
            10 -> functionDelegate().hashCode()
            11 -> functionDelegate().hashCode()
            12 -> functionDelegate().hashCode()
            13 -> functionDelegate().hashCode()
            14 -> functionDelegate().hashCode()
            15 -> functionDelegate().hashCode()
            16 -> functionDelegate().hashCode()
            17 -> functionDelegate().hashCode()
            18 -> functionDelegate().hashCode()
            else -> functionDelegate().hashCode()
        }
    }
}
