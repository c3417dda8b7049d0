/*
 * Returns T() for mode 0, C() for mode 1 and A() for any other mode, each called on owner.j2().
 */
package unnamed

class FragmentProviderLambda3(
    private val owner: HostFragment, private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> return owner.j2().T()
            1 -> return owner.j2().C()
            else -> return owner.j2().A()
        }
    }
}
