/*
 * Holds the state of a suspended StateSwapper.swap call: swapped and previous entries, store, last
 * result and label. invokeSuspend stores the result and re-enters outer.swap with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation2(
    @JvmField
    val outer: StateSwapper,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    @JvmField
    var swapped: StateEntry? = null
    @JvmField
    var previous: StateEntry? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var state: StateStore? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return outer.swap(
            null,
            this
        )
    }
}
