package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the fan discounts screens that a fan's discount was saved or removed: each emission of [flow]
 * reloads the list. Shared through the component.
 */
class FanDiscountsRequestFactory {
    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun notifyChanged() {
        flow.tryEmit(Unit)
    }
}
