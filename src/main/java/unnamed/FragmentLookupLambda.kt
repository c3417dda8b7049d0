/*
 * Each call picks T(), C() or A() on fragment.j2() by kind; any kind other than 0 or 1 gives A().
 */
package unnamed

class FragmentLookupLambda(
    val fragment: GoLiveCameraFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.j2().T()
            1 -> fragment.j2().C()
            else -> fragment.j2().A()
        }
    }
}
