/*
 * Mutable data class holding one screen state for creating or editing a discount. It stores option
 * lists and current choices for audience and discount, paged group and fan lists with their next
 * page indexes, search visibility and text, optional start and end dates with their own
 * clear-button flags, and flags for edit and local-only modes.
 */
package unnamed

import java.time.LocalDateTime

/**
 * Both click listeners, both next page indexes and both clear-button flags have no defaults and
 * must be passed. equals also compares the listener fields, and lambdas compare by reference. The
 * clear flags are stored apart from the dates, so nothing here keeps them in step.
 */
data class NewGlobalDiscountViewState(var editableDiscountId: String? = null,
                                      var selectAudienceClickListener: (Any?) -> Unit,
                                      var selectDiscountClickListener: (Any?) -> Unit,
                                      var audienceOptions: List<String> = ArrayList(),
                                      var selectedAudience: String? = null,
                                      var discountRangeOptions: List<String> = ArrayList(),
                                      var selectedDiscount: Int? = null,
                                      var groupsList: List<GroupItem> = listOf(),
                                      var groupsNextPageIndex: Int,
                                      var selectedGroup: GroupItem? = null,
                                      var fansList: List<FanItem> = listOf(),
                                      var fansNextPageIndex: Int,
                                      var selectedFan: FanItem? = null,
                                      var searchGroupContainerIsVisible: Boolean = false,
                                      var searchFanContainerIsVisible: Boolean = false,
                                      var searchInput: String = "",
                                      var startDate: LocalDateTime? = null,
                                      var clearStartDateVisible: Boolean,
                                      var endDate: LocalDateTime? = null,
                                      var clearEndDateVisible: Boolean,
                                      var isConfirmButtonEnabled: Boolean = false,
                                      var editMode: Boolean = false,
                                      var editOnlyLocally: Boolean = false,
                                      var createOnlyLocally: Boolean = false)
