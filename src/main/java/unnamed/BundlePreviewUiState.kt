/*
 * Preview state whose default index 0 is set even when there are no images.
 */
package unnamed

data class BundlePreviewUiState(
    val images: List<Identifier> = emptyList(),
    val currentIndex: Int = 0,
    val isPreviewMode: Boolean = false,
    val isThumbnailStripExpanded: Boolean = true
)
