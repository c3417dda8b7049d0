/*
 * Mutable view state holding the loaded highlight items, a page index, a loading flag and the
 * selected items. equals, hashCode and toString cover all four fields in the same way as a data
 * class.
 */
package unnamed

/**
 * View state for selecting stories to add to a highlight.
 */
class SelectStoriesForHighlightViewState(
    var highlightsList: List<HighlightToAddItem> = emptyList(),
    @JvmField
    var nextPageIndex: Int = 0,
    @JvmField
    var isLoading: Boolean = false,
    var highlightSelectedList: List<HighlightToAddItem> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectStoriesForHighlightViewState) return false

        // The lists are compared by their equals, so standard lists with the same items in the
        // same order are equal.
        return highlightsList == other.highlightsList && nextPageIndex == other.nextPageIndex &&
            isLoading == other.isLoading && highlightSelectedList == other.highlightSelectedList
    }

    override fun hashCode(): Int {
        var result = highlightsList.hashCode()
        result = 31 * result + nextPageIndex
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + highlightSelectedList.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectStoriesForHighlightViewState(highlightsList=$highlightsList, nextPageIndex=$nextPageIndex, isLoading=$isLoading, highlightSelectedList=$highlightSelectedList)"
    }
}
