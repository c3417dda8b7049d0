/*
 * Holds the subscription price and discount fields for display; the prices, expiry date and
 * duration may be null, while the three flags are always set.
 */
package unnamed

import java.time.LocalDateTime

data class FanSubscriptionDiscountUiState(
    val subscriptionFinalPrice: Double?,
    val subscriptionOriginalPrice: Double?,

    /**
     * User accepted special offer
     * */
    val subscriptionDiscountAccepted: Boolean,

    val subscriptionDiscountExpireDate: LocalDateTime?,

    val subscriptionDiscountExpired: Boolean,
    val subscriptionDiscountRecurring: Boolean,
    val subscriptionDiscountDuration: Int?,

    )
