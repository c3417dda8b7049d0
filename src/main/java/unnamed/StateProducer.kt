package unnamed

abstract class StateProducer(producer: () -> Any?) {
    @JvmField
    val state = LazyValueHolder2(producer)

    abstract fun computeState(newValue: Any?): StateRequest

    open fun getState(): ReadableState = state

    /**
     * Reuse rules: a dynamic holder is kept for a dynamic request and its value is overwritten; an
     * immutable state is kept only when a non-dynamic request computes an equal value; a
     * NullableState is kept while its value is null. Otherwise a new state is allocated.
     */
    fun resolveState(request: StateRequest, currentState: ReadableState): ReadableState {
        val reused: ReadableState? = when (currentState) {
            // Caso A: lo stato corrente è un contenitore "Dynamic"
            is DynamicValueHolder -> {
                if (request.isDynamic) {
                    // Mutiamo il contenuto dello stato esistente, non l'oggetto stato
                    currentState.state.value = request.computeValue()
                    currentState
                } else null // Transizione DYNAMIC -> IMMUTABLE: Richiede l'allocazione di ImmutableState
            }
            // Caso B: lo stato corrente è un valore immutabile
            is ImmutableState -> {
                if ((request.useComputed || request.initialValue != null) && !request.isDynamic) {
                    val newValue = request.computeValue()
                    // Se i valori coincidono, lo stato esistente viene riusato
                    if (newValue == currentState.value) currentState else null
                } else null
            }
            is NullableState -> {
                if (currentState.value == null) currentState
                else null
            }
            else -> null
        }

        return reused ?: run {
            if (request.isDynamic) {
                // A new dynamic holder starts from initialValue and does not call computeValue.
                val initial = request.initialValue
                // A null policy falls back to structural equality.
                val policy = (request.policy as MutationPolicy?) ?: MultiModeAdapter.STRUCTURAL_EQUALITY_POLICY
                DynamicValueHolder(ParcelableMutableState(initial, policy))
            } else {
                val value = request.computeValue()
                ImmutableState(value)
            }

        }
    }
}
