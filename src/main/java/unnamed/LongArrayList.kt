/*
 * Holds long values in a backing array where only the first size slots count. Equality, hashing
 * and the text form all read just those slots and ignore spare capacity.
 */
package unnamed

sealed class LongArrayList
/**
 * Creates an instance with the specified initial capacity.
 *
 * @param initialCapacity Initial capacity of the list.
 */
(initialCapacity: Int) {
    /** Number of values in the list. */
    @JvmField
    var size = 0

    // A zero initial capacity shares sharedEmptyLongArray instead of allocating a new array; size
    // starts at 0 either way.
    @JvmField
    var elements: LongArray =
        if (initialCapacity == 0) {
            sharedEmptyLongArray
        } else
            LongArray(initialCapacity)

    // Two lists are equal when their sizes match and each of the first size values matches,
    // whatever their capacities.
    override fun equals(other: Any?): Boolean {
        if (other is LongArrayList) {
            if (other.size != size) return false
            for (i in 0 until size) {
                if (this.elements[i] != other.elements[i]) return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var hash = 0
        for (i in 0 until size) {
            hash += elements[i].hashCode() * 31
        }
        return hash
    }

    // Prints the values as, for example, [1, 2, 3]. An empty list gives [].
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[")

        for (i in 0 until size) {
            if (i != 0) {
                sb.append(", ")
            }
            sb.append(elements[i])
        }

        sb.append("]")
        return sb.toString()
    }
}
