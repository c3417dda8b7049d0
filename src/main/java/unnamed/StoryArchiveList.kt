/*
 * Pairs a page of archived stories with the next page number.
 */
package unnamed

data class StoryArchiveList(
    val nextPage: Int,
    val stories: ArrayList<StoryArchiveModel>,
)
