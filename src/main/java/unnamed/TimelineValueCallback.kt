package unnamed

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/**
 * The timeline's handlers of the app-wide story and highlight events (ServiceFactory hands the
 * timeline the story upload events as its LiveSource and the highlight events as a
 * SharedStateHolder): kind 0, a story upload event, reloads the feed with its stories header;
 * kind 1, a highlight created, changed or deleted, reloads the highlights row. The value itself
 * carries nothing the timeline reads.
 */
class TimelineValueCallback(@JvmField val viewModel: TimelineViewModel, @JvmField val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> TimelineViewModel.reloadFeed(viewModel)
            else -> viewModel.loadHighlights()
        }
    }
}
