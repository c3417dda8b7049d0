/*
 * Immutable DiscountEvent carrying only a fanId; data class gives value equality.
 */
package unnamed

data class OnInvitationCancelEvent(val fanId: String) : DiscountEvent
