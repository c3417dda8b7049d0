/*
 * Suspends while it collects one view-model stream chosen by mode, passing each item to a
 * VideoStoreCollector whose mode is 0, 1 or 2 to match that source.
 */
package unnamed

import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow

class VideoStoreCollector2(val viewModel: VideoStoreViewModel, val mode: Int) : suspend (CoroutineScope) -> Unit {
    // Mode 0 collects the store flow, mode 1 the playback events, any other mode the store events.
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                viewModel.storeFlow.collect(VideoStoreCollector(viewModel, 0))
            }

            1 -> {
                // The publisher is wrapped in a PublisherAdapter with argument 2 and turned into a
                // flow by asFlow; collect suspends until that stream ends or the coroutine is
                // cancelled.
                PublisherAdapter(viewModel.playbackEvents.publisher, 2).asFlow()
                    .collect(VideoStoreCollector(viewModel, 1))
            }

            else -> {
                PublisherAdapter(viewModel.storeEvents.publisher, 2).asFlow()
                    .collect(VideoStoreCollector(viewModel, 2))
            }
        }
    }
}
