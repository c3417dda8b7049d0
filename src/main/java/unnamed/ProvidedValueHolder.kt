/*
 * Reads the PairValue under pairValueKey from above and republishes it combined with its own
 * dataSource under the same key. Readers below then see the merged value through observable state
 * that starts at Insets2(0, 0). Two holders are equal exactly when their data sources are equal.
 */
package unnamed

class ProvidedValueHolder(private val dataSource: Insets2) :
    ModifierValueConsumer,
    ModifierValueProvider {

    override val key: LazyValueHolder
        get() = ValueKeys.pairValueKey

    override fun onValuesUpdated(scope: ValueReadScope) {
        val consumed = scope.read(ValueKeys.pairValueKey) as PairValue
        // Each update replaces the state with a new combination, so readers of currentValue see
        // the change.
        stateHolder.value = CombinedInsetsValue(dataSource, consumed)
    }

    override val currentValue: PairValue
        get() = stateHolder.value

    private val stateHolder = FlowBuilder.stateOf<PairValue>(Insets2(0, 0))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality ignores stored state and depends only on dataSource, which also drives
        // hashCode.
        return other is ProvidedValueHolder && other.dataSource == dataSource
    }

    override fun hashCode(): Int {
        return dataSource.hashCode()
    }
}
