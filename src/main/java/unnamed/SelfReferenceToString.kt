/*
 * Converts a set element to text, printing the owning set itself as "(this)".
 */
package unnamed

class SelfReferenceToString(private val owner: ObjectHashSet<*>) : (Any?) -> CharSequence {
    override fun invoke(it: Any?): CharSequence = if (it === owner) "(this)" else it.toString()
}
