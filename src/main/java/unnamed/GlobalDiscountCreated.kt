/*
 * Immutable value holding a discount's type, amount and isNewDiscount flag, with optional user and
 * group details and an optional start and end date.
 */
package unnamed

import java.time.LocalDateTime

data class GlobalDiscountCreated(
    val editableDiscountId: String?,
    val type: String,
    val discount: Int,
    val userId: String?,
    val userName: String?,
    val userSlug: String?,
    val userProfileImage: String?,
    val groupId: String?,
    val groupName: String?,
    val groupMembersCount: Int?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val isNewDiscount: Boolean
)
