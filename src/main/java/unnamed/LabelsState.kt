package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.LabelConfigurationModel

/**
 * The post labels screen's state (PostLabelsViewModel): the label list and its paging, the search
 * query with its own results and page, the filters, custom-order and edit modes. The list
 * updaters change it in place.
 */
class LabelsState {
    var labels: List<PostLabelItem> = emptyList()

    /** The labels as they were when edit mode began, restored on cancel. */
    var labelsBeforeEdit: List<PostLabelItem> = emptyList()

    /** The next page of the full list; -1 once the last page came. */
    var nextPageIndex: Int = 1

    var searchQuery: String = ""
    var searchResults: List<PostLabelItem> = emptyList()
    var searchPage: Int = 1

    var customOrderMode: Boolean = false

    /** The sort filters shown in the filters dialog. */
    var labelFilters: LabelFiltersViewState? = null

    /** The saved label configuration; its custom order is sent when the order is saved. */
    var labelConfiguration: LabelConfigurationModel? = null

    var isEditing: Boolean = false
    var isLoading: Boolean = false

    /** Set once when a new label was put at the top, so the list scrolls there. */
    var flag: ResultWrapper<Boolean>? = null

    /** Follows the contents, so the view model sees an update made in place and hands the state on. */
    override fun hashCode(): Int = listOf(labels, labelsBeforeEdit, nextPageIndex, searchQuery, searchResults, searchPage,
        customOrderMode, labelFilters, labelConfiguration, isEditing, isLoading, flag).hashCode()
}
