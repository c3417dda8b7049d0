/*
 * Wraps a no-argument function. Kind 0 returns its result as it is; any other kind casts the
 * result to a list and turns SSLPeerUnverifiedException into an empty list.
 */
package unnamed

import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

class FallbackListLambda(
    @JvmField val function: () -> Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> function()
        else -> {
            try {
                function() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
        }
    }
}
