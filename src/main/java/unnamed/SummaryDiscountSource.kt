package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The general video store discounts as last loaded, shared by the discount screens through the
 * component: [update] hands a new list to the collectors of [flow] at that moment.
 */
class SummaryDiscountSource {
    val flow = MutableSharedFlow<List<VideoDiscountModel>>(extraBufferCapacity = 1)

    fun update(discounts: List<VideoDiscountModel>) {
        flow.tryEmit(discounts)
    }
}
