package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the discounts summary that a video's discounts changed: each emission of [flow] reloads the
 * list. Shared by the discount screens through the component.
 */
class DiscountSummaryStore {
    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun notifyChanged() {
        flow.tryEmit(Unit)
    }
}
