/*
 * Keeps the tags and release forms the user selected; it starts empty.
 */
package unnamed

data class TagsAndReleaseFormsUiState(
    val selectedTagsAndReleaseForms: List<DisplayableTimelineTagReleaseForm> = listOf()
)
