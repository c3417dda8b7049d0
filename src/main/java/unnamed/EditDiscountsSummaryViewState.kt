/*
 * Holds the discount summary editing screen's state in mutable fields with empty, null or false
 * defaults.
 */
package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel

data class EditDiscountsSummaryViewState(
    var discountSummaryId: String = "",
    var videoImageUrl: String? = null,
    var videoName: String? = null,
    var discounts: List<DiscountModel> = emptyList(),
    var isConfirmButtonEnabled: Boolean = false
)
