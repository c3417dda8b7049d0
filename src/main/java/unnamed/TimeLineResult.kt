/*
 * Bundles one timeline load: the posts, maintenance notices, an optional announcement, a nullable
 * token for the next page, the label that was requested and the labels available.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement

// Carries a timeline page result.
data class TimeLineResult(
    val timelines: List<DisplayablePost>,
    val maintenanceNotifications: List<Any>,
    val announcement: TimelineAnnouncement?,
    val nextPageToken: String?,
    val requestedLabel: PostCellLabelModel?,
    val timelineLabels: List<PostCellLabelModel>?,
) {
    companion object {
        /**
         * Shared empty result where timelineLabels is an empty list rather than null, unlike the
         * other nullable fields.
         */
        val EMPTY = TimeLineResult(
            timelines = emptyList(),
            maintenanceNotifications = emptyList(),
            announcement = null,
            nextPageToken = null,
            requestedLabel = null,
            timelineLabels = emptyList(),
        )
    }
}
