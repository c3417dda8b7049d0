/*
 * Writes "(this)" in place of the list when the list contains itself.
 */
package unnamed

class SelfReferenceFormatter(internal val self: ObjectArrayList<*>) : Function1<Any?, CharSequence> {
    override fun invoke(it: Any?): CharSequence =
        if (it === self) "(this)" else it.toString()
}
