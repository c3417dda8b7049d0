package unnamed

/** A discount percent was chosen. */
data class SetDiscountPercentEvent(val percent: Int?) : MessageEvent
