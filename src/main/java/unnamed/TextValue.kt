/*
 * Wraps a string, compares equal to wrappers holding the same string, and prints as it.
 */
package unnamed

class TextValue(val value: String) {
    override fun equals(other: Any?) = value == (other as? TextValue)?.value
    override fun hashCode() = value.hashCode()
    override fun toString() = value
}
