/*
 * Archived story record: id, type, highlight cover, and an optional poster, creation time and
 * overlay.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel

data class StoryArchiveModel(
    val storyId: String,
    val storyType: String,
    val highlightCover: String,
    val highlightPoster: String?,
    val createdAt: LocalDateTimeModel?,
    val overlayCover: String?,
)
