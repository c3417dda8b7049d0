/*
 * Wraps a Bounds key so that equality and hash code depend on that key alone.
 */
package unnamed

class KeyWrapper(@JvmField val key: Bounds) : PainterResult() {

    override fun getKey(): Bounds = key

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is KeyWrapper && key == other.key)
    }

    override fun hashCode(): Int = key.hashCode()
}
