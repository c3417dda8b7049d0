/*
 * Sets a ClipScope's clip flag from a supplied condition when invoked.
 */
package unnamed

class ConditionalRowSetter(
    val reversed: Boolean,
    val condition: () -> Boolean,
) : Function1<ClipScope, Unit> {

    override fun invoke(it: ClipScope) {
        // When reversed is true, condition is not called and clip becomes false.
        it.clip = !reversed && condition()
    }
}
