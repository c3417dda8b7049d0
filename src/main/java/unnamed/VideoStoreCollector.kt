/*
 * Handles values from video store flows, with action choosing the handler. Action 0 clears the
 * selection on the default event and reports anything else. Action 1 sends the default event for
 * every value. Other actions remove a changed video from the UI state.
 */
package unnamed

import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import kotlinx.coroutines.flow.FlowCollector

class VideoStoreCollector(
    private val viewModel: VideoStoreViewModel,
    private val action: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                if (value == VideoStoreEvent.Default) {
                    viewModel.dispatch(ClearSelectionAction)
                } else {
                    ErrorReporter.report()
                }
            }
            1 -> {
                viewModel.eventChannel.send(VideoStoreEvent.Default)
            }
            else -> {
                val videoObjectId = (value as VideoStoreDataChanged).videoObjectId
                var current: VideoStoreUiState
                // Compare-and-set retry: if uiState changes between the read and the write, the
                // filter runs again on the newer state.
                do {
                    current = viewModel.uiState.value
                    val videos = current.videos.filter { it.itemKey != videoObjectId }
                } while (!viewModel.uiState.compareAndSet(
                        current,
                        current.copy(videos = videos)
                    )
                )
            }
        }
    }
}
