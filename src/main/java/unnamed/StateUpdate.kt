package unnamed

/**
 * A step on the post labels screen's state after a label was dragged to another place
 * (PriorityReorderFunction): kind 7 puts the custom order's label ids, kind 8 the labels in their
 * new order.
 */
class StateUpdate(@JvmField val kind: Int, @JvmField val value: List<*>) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val state = input as LabelsState
        when (kind) {
            7 -> state.labelConfiguration = state.labelConfiguration?.copy(customLabelsList = value as List<Int>)
            8 -> state.labels = value as List<PostLabelItem>
            else -> throw IllegalArgumentException("StateUpdate: no kind $kind")
        }
        return Unit
    }
}
