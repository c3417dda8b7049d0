/*
 * DiscountEvent carrying the fan id of a rejected invitation.
 */
package unnamed

data class OnInvitationRejectEvent(
    val fanId:String
 ): DiscountEvent
