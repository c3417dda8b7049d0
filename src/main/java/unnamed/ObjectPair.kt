/*
 * Holds two nullable values that are compared component by component; matches checks a candidate
 * pair without allocating one.
 */
package unnamed

class ObjectPair(val first: Any?, val second: Any?) {

    fun matches(candidateFirst: Any?, candidateSecond: Any?): Boolean =
        candidateFirst == first && candidateSecond == second

    override fun equals(other: Any?): Boolean {
        if (other is ObjectPair) {
            val otherFirst = other.first
            if (first == otherFirst && second == other.second) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so the pair (a, b) hashes to 31·hash(a) + hash(b).
        val result = (first?.hashCode() ?: 0) * 31
        return result + (second?.hashCode() ?: 0)
    }
}
