package unnamed

// Adapts a function to the observer callback; every variant forwards to the wrapped function.
class CallbackWrapper(val variant: Int, val function: Function1<Any?, Any?>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash use only the wrapped function, ignoring variant, so two wrappers over one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
