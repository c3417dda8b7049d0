package unnamed

import kotlin.math.abs

class DispatchRunnable2(private val value: Int, private val target: PrivateConversationDetailsFragment): Runnable {
    override fun run() {
        val prevCount = target.pendingCount
        // An upward scroll never goes further than the pending count.
        if (value <= 0 && abs(prevCount.get()) < abs(value)) {
            // For example, a value of -50 with a pending count of -20 scrolls by -20. Positive
            // values scroll unchanged.
            target.binding.scrollContainer.scrollBy(0, prevCount.get())
        }
        else {
            target.binding.scrollContainer.scrollBy(0, value)
        }
    }
}
