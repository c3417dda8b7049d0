/*
 * Suspending two-argument function chosen by variant: 0 passes the captured source to
 * MutexOwner.lock and returns Unit, while any other value reads suspending from the first
 * argument.
 */
package unnamed

internal class CatchFlowLambda(
    private val source: Any?,
    private val variant: Int
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                MutexOwner.lock(source as MutexOwner)
                Unit
            }
            else -> SuspendingCloseScope.readSuspending(first as SuspendingCloseScope)
        }
    }
}
