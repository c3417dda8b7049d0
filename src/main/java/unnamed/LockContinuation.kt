/*
 * Holds the state of a suspended LockOwner.withLock call: owner, mutex, last result and label.
 * invokeSuspend stores the result and re-enters outer.withLock with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

internal class LockContinuation(
    @JvmField
    val outer: LockOwner,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    @JvmField
    var owner: Any? = null
    @JvmField
    var mutex: Mutex? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return outer.withLock(null, this)
    }
}
