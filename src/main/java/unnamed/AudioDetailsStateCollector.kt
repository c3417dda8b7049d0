/*
 * Collects flow values and reacts according to kind. Kind 0 takes a deletion event and navigates
 * back when that event names the audio shown in the current state. Every other kind takes a post
 * and applies it to the view model only when the post's id equals the current audioId.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import kotlinx.coroutines.flow.FlowCollector

class AudioDetailsStateCollector(
    val viewModel: AudioDetailsComposeViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // This is a nullable cast, so a null event is reported and dropped, while a
                // non-null value of another type throws ClassCastException.
                val deletedEvent = value as AudioStoreDeleted?
                if (deletedEvent == null) {
                    ErrorReporter.report()
                    return
                }
                // The state is read again at each emission, so the comparison uses whatever
                // audioId is current when the event arrives.
                val current = viewModel.stateFlow.value as AudioDetailsUiState
                if (deletedEvent.audioId == current.audioId) {
                    viewModel.navigationController.goBack()
                }
            }
            1 -> {
                val post = value as PostModel
                val current = viewModel.stateFlow.value as AudioDetailsUiState
                if (post.id == current.audioId) {
                    AudioDetailsComposeViewModel.applyPost(viewModel, post)
                }
            }
            else -> {
                // kind 2 and any default case
                val post = value as PostModel
                val current = viewModel.stateFlow.value as AudioDetailsUiState
                if (post.id == current.audioId) {
                    AudioDetailsComposeViewModel.applyPost(viewModel, post)
                }
            }
        }
    }
}
