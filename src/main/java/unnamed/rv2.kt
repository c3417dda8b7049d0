/*
 * Holds mutable view state for a highlight-editing screen. Since every property is a var and the
 * lists are mutable, copy() shares the same list instances.
 */
package unnamed

data class EditHighlightViewState(
    var highlightCoversList: MutableList<DefaultSeriesAssetItem>,
    var highlightsList: MutableList<SeriesItem>,
    var isLoading: Boolean,
    var nextPageIndex: Int,
    var isSaveButtonLoading: Boolean,
    var isSaveButtonEnabled: Boolean,
    var tabSelectedIndex: Int,
    var highlightsSelectedList: MutableList<String>,
)
