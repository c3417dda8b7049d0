/*
 * Plain data holder: a discount percent with optional duration, free days and a recurrence flag.
 */
package unnamed

data class FanSubscriptionDiscountInfo(
    val discountPercent: Int,
    val duration: Int?,
    val freeDays: Int?,
    val recurrent: Boolean?,
)
