/*
 * Zero-argument function bound to a fragment; variant 0, 1 or any other value picks which of three
 * getters on j2() it returns.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FragmentFactoryLambda(
    val fragment: GoLiveFragment,
    val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val host: androidx.fragment.app.a = fragment
        return if (variant == 0) {
            host.j2().T()
        } else if (variant == 1) {
            host.j2().C()
        } else {
            host.j2().A()
        }
    }
}
