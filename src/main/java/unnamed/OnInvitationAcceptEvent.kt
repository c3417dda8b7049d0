/*
 * Discount event carrying the id of the fan whose invitation is accepted.
 */
package unnamed

data class OnInvitationAcceptEvent(val fanId: String) : DiscountEvent
