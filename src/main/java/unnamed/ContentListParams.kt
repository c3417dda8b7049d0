/*
 * Holds the query for one page of a content list: a page token, a timeline label id, a content
 * tab, a search term and a gallery flag. Equality and hashing are by value over all five fields,
 * so two instances with the same settings compare equal and can serve as map keys or change
 * checks.
 */
package unnamed

class ContentListParams(
    val pageToken: String?,
    val timelineLabelId: String?,
    val selectedContentTab: ContentTab,
    val searchTerm: String?,
    val galleryViewMode: Boolean
) {
    /**
     * Builds a first-page query: pageToken is always null here, and omitted arguments default to
     * no label, the POSTS tab, no search term and gallery mode off.
     */
    constructor(
        timelineLabelId: String? = null,
        selectedContentTab: ContentTab = ContentTab.POSTS,
        searchTerm: String? = null,
        galleryViewMode: Boolean = false
    ) : this(null, timelineLabelId, selectedContentTab, searchTerm, galleryViewMode)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentListParams) return false

        if (pageToken != other.pageToken) return false
        if (timelineLabelId != other.timelineLabelId) return false
        if (selectedContentTab != other.selectedContentTab) return false
        if (searchTerm != other.searchTerm) return false
        if (galleryViewMode != other.galleryViewMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageToken?.hashCode() ?: 0
        result = 31 * result + (timelineLabelId?.hashCode() ?: 0)
        result = 31 * result + selectedContentTab.hashCode()
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        result = 31 * result + galleryViewMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Param(" +
                "pageToken=$pageToken, " +
                "timelineLabelId=$timelineLabelId, " +
                "selectedContentTab=$selectedContentTab, " +
                "searchTerm=$searchTerm, " +
                "isGalleryViewMode=$galleryViewMode)"
    }


}
