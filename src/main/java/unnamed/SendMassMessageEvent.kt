/*
 * Event that carries only a group name, typed as a DiscountEvent.
 */
package unnamed

data class SendMassMessageEvent(val groupName: String) : DiscountEvent
