package unnamed

/**
 * Keeps a step counter, a saved long and the last result for RetryScheduler; resuming calls
 * retryAfter(0).
 */
internal class RetryContinuation(
    private val owner: RetryScheduler,
) {
    var label: Int = 0
    var savedLong: Long = 0L
    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.retryAfter(0L)
    }
}
