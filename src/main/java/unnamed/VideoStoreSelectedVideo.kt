/*
 * A list item keyed by id for one selected video, with optional image, profile and date fields.
 */
package unnamed

import java.time.LocalDateTime

data class VideoStoreSelectedVideo(
    override val id: String,
    @JvmField val videoName: String,
    @JvmField val videoImageUrl: String?,
    @JvmField val userProfileImage: String?,
    @JvmField val userName: String,
    @JvmField val videoDate: LocalDateTime?,
    @JvmField val videoDateText: String?
): ListItem(id)
