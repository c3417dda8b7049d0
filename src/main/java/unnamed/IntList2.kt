/*
 * Keeps Int values in a backing array where only the first _size slots count. Every read,
 * removeLast, equals, hashCode and toString is bounded by _size, not by the array length, so spare
 * capacity never shows through.
 */
package unnamed

abstract class IntList2(initialCapacity: Int) {

    // Elements of this list with indices >= _size are undefined.
    @PublishedApi
    internal var elements = if (initialCapacity == 0) EmptyIntArray else IntArray(initialCapacity)

    var _size = 0

    operator fun get(index: Int): Int {
        contracts@ run {
            // An index at or past _size is rejected even when the array is larger. On an empty
            // list the range is 0..-1, so every index fails. If IndexErrors.fail returns, 0 is
            // handed back in place of an element.
            if (!((index in 0.._size - 1))) {
                IndexErrors.fail("Index must be between 0 and size")
                return 0
            }
        }
        return elements[index]
    }

    fun removeLast(): Int {
        if (_size == 0) {
            ErrorReporter.fail("IntList is empty.")
            return 0
        }
        // Only the count drops. The removed value stays in the array, now beyond _size.
        _size--
        return elements[_size]
    }

    override fun equals(other: Any?): Boolean {
        val otherList = other as? IntList2
        // Equality compares only the first _size values in order. Two lists with different array
        // lengths can still be equal.
        return otherList != null && otherList._size == _size && MathUtils.until(0, _size)
            .all { index ->
                elements[index] == otherList.elements[index]
            }
    }

    override fun hashCode(): Int {
        val content = elements
        var hash = 0
        for (i in 0 until _size) {
            // Each element adds 31 times its hash, so order does not matter: [1, 2] and [2, 1]
            // both give 93.
            hash += 31 * content[i].hashCode()
        }
        return hash
    }

    /**
     * Returns a string representation.
     */
    override fun toString(): String {
        val separator = ", "
        // a limit of -1 means the output is never truncated
        val limit = -1
        val truncated = "..."
        // For a size of 3 holding 1, 2, 3, this builds "[1, 2, 3]".
        val builder = StringBuilder()
        builder.append("[")
        val content = elements
        for (index in 0 until _size) {
            if (index == limit) {
                builder.append(truncated)
                return builder.toString()
            }
            if (index != 0) {
                builder.append(separator)
            }
            builder.append(content[index])
        }
        builder.append("]")
        return builder.toString()
    }
}
