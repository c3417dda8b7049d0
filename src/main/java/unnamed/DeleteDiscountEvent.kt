/*
 * Discount event value holding a delete flag and an optional user id.
 */
package unnamed

data class DeleteDiscountEvent(val triggerDelete: Boolean, val userId: String?) : DiscountEvent
