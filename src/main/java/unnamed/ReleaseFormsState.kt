package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

/**
 * The tags and release forms picker: creators to tag and release forms to attach, each list with
 * its own page index, and the counts of the selected ones.
 */
data class ReleaseFormsState(
    var loading: Boolean = false,
    var tagsList: List<SelectableTag> = emptyList(),
    var tagsPageIndex: Int = 1,
    var searchInput: String = "",
    var selectedTagsCount: Int = 0,
    var selectedReleaseFormsCount: Int = 0,
    var releaseFormsPageIndex: Int = 1,
    var releaseForms: List<ReleaseFormModel> = emptyList(),
    var showTags: Boolean = true,
    var showReleaseForms: Boolean = true,
    var showEmptyState: Boolean = false,
)
