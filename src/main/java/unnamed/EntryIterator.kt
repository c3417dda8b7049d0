/*
 * Walks a MapStorage by position and returns itself as each entry, so key, value, setValue, equals
 * and hashCode always refer to the current position. Entry methods work only between next() and
 * remove(); before the first next() or after a remove() they report an error and return null,
 * false or 0. The end bound is taken from the size at creation and changed only by this iterator's
 * own removals.
 */
package unnamed

class EntryIterator(private val container: MapStorage) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    private var last: Int = container.size - 1
    private var index: Int = -1
    private var valid: Boolean = false

    override val key: Any?
        get() {
            if (!valid) {
                ErrorReporter2.report("This container does not support retaining Map.Entry objects")
                return null
            }
            return container.keyAt(index)
        }

    override val value: Any?
        get() {
            if (!valid) {
                ErrorReporter2.report("This container does not support retaining Map.Entry objects")
                return null
            }
            return container.valueAt(index)
        }

    override fun hasNext(): Boolean {
        return index < last
    }

    /**
     * Returns the same object every time, so a caller that keeps an earlier entry sees the current
     * position through it.
     */
    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (hasNext()) {
            index++
            valid = true
            return this
        } else {
            CollectionErrors.throwNoSuchElement()
        }
    }

    override fun remove() {
        if (!valid) {
            ErrorHandler.reportRemoveUnsupported()
        } else {
            container.removeAt(index)
            // index and last both drop by one so the remaining count stays the same: removing at 2
            // with last 4 leaves index 1 and last 3, and the next next() reads position 2 again.
            index--
            last--
            valid = false
        }
    }

    override fun setValue(newValue: Any?): Any? {
        if (!valid) {
            ErrorReporter2.report("This container does not support retaining Map.Entry objects")
            return null
        } else {
            return container.setValueAt(index, newValue)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (!valid) {
            ErrorReporter2.report("This container does not support retaining Map.Entry objects")
            return false
        } else if (other !is Map.Entry<*, *>) {
            return false
        } else {
            return other.key == container.keyAt(index) && other.value == container.valueAt(index)
        }
    }

    override fun hashCode(): Int {
        if (!valid) {
            ErrorReporter2.report("This container does not support retaining Map.Entry objects")
            return 0
        } else {
            val keyAt = container.keyAt(index)
            val valueAt = container.valueAt(index)
            // Key hash xor value hash, with null counting as 0, consistent with equals comparing
            // both key and value.
            return (keyAt?.hashCode() ?: 0) xor (valueAt?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        // Goes through the getters, so on an invalid position it reports twice and prints
        // null=null.
        return "$key=$value"
    }
}
