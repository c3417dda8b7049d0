/*
 * Keeps the loop index, count, item list and pending ResourceFont request of a suspended
 * collectFrom call, so each resumption re-enters collectFrom with that saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspended state of [ListStateCollector.collectFrom]. */
internal class CoroutineContinuation(
    @JvmField val owner: ListStateCollector,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    @JvmField var resultFlags = 0

    @JvmField var index: Int = 0

    @JvmField var count: Int = 0

    @JvmField var items: List<Any?>? = null

    @JvmField var request: ResourceFont? = null

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // The sign bit is set on every resumption, while the lower bits keep their earlier value.
        resultFlags = resultFlags or Integer.MIN_VALUE
        return owner.collectFrom(this)
    }
}
