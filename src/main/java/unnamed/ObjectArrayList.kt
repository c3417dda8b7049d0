/*
 * Base for a read-only list whose backing array holds the elements in its first size slots.
 * Lookups, equality, hashing and toString read only that prefix, so two lists with different
 * capacities but the same contents compare equal.
 */
package unnamed

sealed class ObjectArrayList<out E : Any>(capacity: Int) {
    @JvmField
    var size = 0

    /**
     * A backing array for this list.
     */
    @JvmField
    var elements: Array<Any?> = if (capacity == 0) {
        // A capacity of zero shares EmptyObjectSet.emptyArray instead of allocating a new array.
        EmptyObjectSet.emptyArray
    } else {
        arrayOfNulls<Any?>(capacity)
    }

    fun first(): E? {
        @Suppress("UNCHECKED_CAST")
        if (!isEmpty()) return elements[0] as E

        // An empty list is reported through ErrorReporter.reportEmpty, and null is returned if
        // that call returns.
        ErrorReporter.reportEmpty("ObjectList is empty.")
        return null
    }

    operator fun get(index: Int): E {
        // For size 3, valid indexes are 0..2; index 3 or -1 throws IndexOutOfBoundsException even
        // if the backing array is larger.
        if (index !in 0..size - 1) throwIndexOutOfBounds(index)

        @Suppress("UNCHECKED_CAST")
        return elements[index] as E
    }

    fun indexOf(element: @UnsafeVariance E?): Int {
        val elements = elements
        if (element == null) {
            repeat(size) { index ->
                if (elements[index] == null) return@indexOf index
            }
        } else {
            repeat(size) { index ->
                if (element == elements[index]) return@indexOf index
            }
        }

        return -1
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    fun isNotEmpty(): Boolean = size != 0

    override fun equals(other: Any?): Boolean {
        if (other !is ObjectArrayList<*>) return false
        if (other.size != size) return false
        val elements = elements
        val otherElements = other.elements
        repeat(size) {
            if (elements[it] != otherElements[it]) return false
        }
        return true
    }

    fun throwIndexOutOfBounds(index: Int): Nothing {
        throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // Adds 31 times each element's hash, so element order does not change the result; [a, b]
        // and [b, a] hash alike, although equals still tells them apart. A null element
        // contributes 0.
        repeat(size) { hashCode += 31 * elements[it].hashCode() }
        return hashCode
    }

    override fun toString(): String {
        val formatter = ElementFormatter(this)
        return buildString {
            append('[')
            repeat(size) { index ->
                if (index != 0) append(", ")
                append(formatter.invoke(elements[index]))
            }
            append(']')
        }
    }
}
