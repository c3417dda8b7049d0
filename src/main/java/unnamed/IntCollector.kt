package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes each emitted number on as an Int, or wrapped in an [IntValueBox].
 */
class IntCollector(val mode: Int, val action: (Any) -> Unit) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // value must be a non-null Number, or this cast throws; fractions are truncated toward
        // zero.
        val intValue = (value as Number).toInt()
        when (mode) {
            0 -> {
                action(intValue)
            }
            else -> {
                action(IntValueBox(intValue))
            }
        }
    }
}
