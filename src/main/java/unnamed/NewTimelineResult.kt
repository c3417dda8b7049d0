/*
 * Holds one loaded timeline page: its comment rows, an optional announcement, the next-page token
 * and the requested and available labels.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement

internal data class NewTimelineResult(
    val timelines: List<CommentRow>,
    val announcement: TimelineAnnouncement?,
    val nextPageToken: String?,
    val requestedLabel: PostCellLabelModel?,
    val timelineLabels: List<PostCellLabelModel>?,
)
