package unnamed

/**
 * Discount event that carries the given input text as an immutable value.
 */
data class OnFanSearchInputChanged(val input: String) : DiscountEvent
