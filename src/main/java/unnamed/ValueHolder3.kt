/*
 * Wraps one HeldValue and compares by it, hashing as the value's hash times 31.
 */
package unnamed

class ValueHolder3(val value: HeldValue) {

    override fun equals(other: Any?): Boolean {
        if (other is ValueHolder3) return value == other.value
        return false
    }

    override fun hashCode(): Int = value.hashCode() * 31

}
