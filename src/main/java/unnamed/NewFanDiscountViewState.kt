/*
 * Holds the state for setting up a new-fan discount: the selected discount and range options, a
 * paged fan search, and optional start and end dates.
 */
package unnamed

import java.time.LocalDateTime

data class NewFanDiscountViewState(
    val editableDiscountId: String? = null,
    val customTitle: String? = null,
    val selectDiscountClickListener: () -> Unit,
    val discountRangeOptions: List<String>,
    var selectedDiscount: Int? = null,
    var fansList: List<FanItem> = emptyList(),
    var fansNextPageIndex: Int = 1,
    var selectedFan: FanItem? = null,
    var searchInput: String = "",
    var startDate: LocalDateTime? = null,
    val clearStartDateVisible: Boolean = false,
    var endDate: LocalDateTime? = null,
    val clearEndDateVisible: Boolean = false,
    var isConfirmButtonEnabled: Boolean = false
)
