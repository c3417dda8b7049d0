/*
 * Reads the pair value from a DataReader on each observe and calls the callback only when the
 * value differs from the last one seen; two instances are equal when they hold the same callback
 * object.
 */
package unnamed

class ChangeCallbackObserver(
    val callback: (PairValue?) -> Unit
) : ValueObserver {

    var lastValue: PairValue? = null

    override fun observe(reader: DataReader) {
        val value = reader.get(DataKeys.PAIR_VALUE) as PairValue?
        if (value != lastValue) {
            lastValue = value
            callback(value)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ChangeCallbackObserver -> false
        else -> other.callback === callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
