/*
 * Exposes an observable state's current value as a readable state, whatever context is passed.
 */
package unnamed

data class DynamicValueHolder(val state: ObservableState2) : ReadableState<Any> {
    override fun read(context: CompositionLocalMap2): Any = state.value
}
