/*
 * One-argument function that returns its argument unchanged, with one shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IdentityLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value

    companion object {
        @JvmField
        val instance = IdentityLambda(1)
    }
}
