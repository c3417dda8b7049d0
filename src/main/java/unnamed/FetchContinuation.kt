/*
 * Holds the values ThrottledActionRunner.processQueue saves between steps, along with a step
 * counter and the last result.
 */
package unnamed

class FetchContinuation(
    private val owner : ThrottledActionRunner
) {
    var sourceOwner: ThrottledActionRunner? = null
    var sourceItem: ScrollInfo? = null
    var cachedItem: Direction? = null
    var savedFloat: Float = 0.0f
    var result: Any? = null
    var onDone: (() -> Unit?)? = null
    var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label, then passes this same object back to processQueue.
        label = label or Int.MIN_VALUE
        return owner.processQueue(this)
    }
}
