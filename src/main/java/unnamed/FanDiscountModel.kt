/*
 * Holds one fan's discount: who gets it, the percentage, and optional start and end dates.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel

data class FanDiscountModel(
    val id: String,
    val userId: String,
    val userImageUrl: String?,
    val displayName: String,
    val discountPercent: Int,
    val userSlug: String,
    val startDate: LocalDateTimeModel?,
    val endDate: LocalDateTimeModel?,
)
