/*
 * Returns T(), C() or A() from the fragment's j2() when invoked, chosen by index.
 */
package unnamed

class OwnerViewModelAccessor(
    val owner: GoLiveChatFragment,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(index) {
            0 ->owner.j2().T()
            1 ->owner.j2().C()
            else -> owner.j2().A()
        }
    }
}
