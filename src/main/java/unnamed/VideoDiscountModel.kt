/*
 * Describes one video discount: its type, priority and percent, with optional group details and
 * optional start and end dates.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel

data class VideoDiscountModel(
    val id: String,
    val groupId: String?,
    val discountType: String,
    val priority: Int,
    val discountPercent: Int,
    val groupName: String?,
    val groupMembersCount: Int?,
    val startDate: LocalDateTimeModel?,
    val endDate: LocalDateTimeModel?
)
