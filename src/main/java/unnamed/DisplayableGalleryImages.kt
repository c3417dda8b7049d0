/*
 * Groups timeline posts with a selected index, a total count and an optional comment id.
 */
package unnamed

data class DisplayableGalleryImages(
    val selectedIndex: Int,
    val totalImages: Int,
    val socialObject: List<TimelinePost>,
    val selectedCommentId: String?
)
