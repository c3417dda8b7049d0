/*
 * Turns a load result for scheduled post details into a callback, and clears the view model's
 * loading flag in both modes.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel

/** With [mode] 0 handles a received [PostModel]; any other mode handles a failure. */
class ScheduledPostHandler(
    private val viewModel: ScheduledPostDetailsViewModel,
    private val onScheduledPostDataReady: (PostModel) -> Unit,
    private val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                val post = result as PostModel
                viewModel.setLoading(false)
                // When the already loaded details carry a creation date, it is copied onto the
                // fetched post.
                val createdAt = viewModel.postDetails.timeline?.createdAt?.date
                if (createdAt != null) {
                    post.createdAt.date = createdAt
                }
                onScheduledPostDataReady(post)
            }
            else -> {
                // On failure the handler falls back to the timeline already held, and calls
                // nothing if that timeline is null.
                result as Throwable
                viewModel.setLoading(false)
                val timeline = viewModel.postDetails.timeline
                if (timeline != null) {
                    onScheduledPostDataReady(timeline)
                }
            }
        }
    }
}
