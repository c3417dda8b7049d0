/*
 * A zero-argument function object whose invoke returns true, shared as a single arity-0 instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AlwaysTrueFunction(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    override fun invoke(): Boolean = true

    companion object {
        @JvmField
        val instance = AlwaysTrueFunction(0)
    }
}
