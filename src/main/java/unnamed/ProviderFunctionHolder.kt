/*
 * Adapts a TypedProperty as both a TimestampSource and a FunctionProvider: timestamp calls the
 * provider on every read and returns its TimestampHolder's value.
 */
package unnamed

class ProviderFunctionHolder(val provider: TypedProperty) : TimestampSource,
    FunctionProvider {
    override val timestamp: Long
        get() {
            val function = provider.invoke() as TimestampHolder
            return function.value
        }

    override fun getFunction(): WrappedFunction {
        return provider
    }

    override fun equals(other: Any?): Boolean {

        // Accepts any object implementing both interfaces, not only this class, and compares by
        // function.
        return if (other is TimestampSource && other is FunctionProvider) getFunction() == other.getFunction() else false
    }

    override fun hashCode(): Int {
        return getFunction().hashCode()
    }
}
