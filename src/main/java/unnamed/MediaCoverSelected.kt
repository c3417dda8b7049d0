/*
 * Holds one media item's chosen cover along with its lock and download flags.
 */
package unnamed

data class MediaCoverSelected(
    val mediaId: Int,
    val coverUrl: String?,
    val coverType: String?,
    val coverValue: String?,
    val isLocked: Boolean,
    val allowDownload: Boolean,
)
