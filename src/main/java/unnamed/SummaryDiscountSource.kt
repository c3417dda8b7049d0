package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The general video store discounts as last loaded, shared by the discount screens through the
 * component: [update] hands a new list to the collectors of [flow] at that moment. A discount made or
 * edited on the discount form only for the screen that opened it ([updateDiscount]) goes to the
 * collectors of [localDiscounts], under the edited discount's id (a new one gets an id of its own).
 */
class SummaryDiscountSource {
    val flow = MutableSharedFlow<List<VideoDiscountModel>>(extraBufferCapacity = 1)

    fun update(discounts: List<VideoDiscountModel>) {
        flow.tryEmit(discounts)
    }

    val localDiscounts = MutableSharedFlow<DiscountModel>(extraBufferCapacity = 1)

    fun updateDiscount(
        editableDiscountID: String?,
        audience: String,
        discount: Int,
        fanId: String?,
        fanDisplayName: String?,
        fanUserName: String?,
        groupId: String?,
        groupName: String?,
        groupFansCount: Int?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
    ) {
        localDiscounts.tryEmit(
            DiscountModel(
                id = editableDiscountID ?: UUID.randomUUID().toString(), discountType = audience, discountPercent = discount,
                discountName = groupName ?: fanDisplayName, userId = fanId, userName = fanDisplayName, userSlug = fanUserName,
                groupId = groupId, groupMembersCount = groupFansCount, foreignInfo = null, startDate = startDate, endDate = endDate,
            )
        )
    }
}
