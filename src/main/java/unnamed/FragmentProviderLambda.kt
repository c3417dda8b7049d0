/*
 * A no-argument function object that picks a call on fragment.j2() by kind: 0 calls T, 1 calls C,
 * and any other value calls A.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class FragmentProviderLambda(
    @JvmField public val fragment: HostFragment,
    @JvmField public val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val kind = this.kind
        val fragment: androidx.fragment.app.a = this.fragment
        return when (kind) {
            0 -> fragment.j2().T()
            1 -> fragment.j2().C()
            else -> fragment.j2().A()
        }
    }
}
