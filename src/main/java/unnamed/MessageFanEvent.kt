/*
 * Carries a fan's id and slug as a DiscountEvent.
 */
package unnamed

data class MessageFanEvent(
    val fanId: String,
    val fanSlug: String
) : DiscountEvent
