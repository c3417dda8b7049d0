package unnamed

/**
 * The highlight editor: the stories that can be the cover, the archive's stories to pick from, the
 * stories picked, which tab shows, the save button's state and whether a save error shows.
 */
data class EditHighlightViewState(
    var highlightCoversList: List<HighlightCoverItem> = emptyList(),
    var highlightsList: List<HighlightToAddItem> = emptyList(),
    var isLoading: Boolean = false,
    var nextPageIndex: Int = 1,
    var isSaveButtonLoading: Boolean = false,
    var isSaveButtonEnabled: Boolean = false,
    var tabSelectedIndex: Int = 0,
    var highlightsSelectedList: List<HighlightToAddItem> = emptyList(),
    var saveErrorVisible: Boolean = false,
)
