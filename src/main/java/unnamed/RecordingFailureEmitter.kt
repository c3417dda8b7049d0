/*
 * Runs as a suspend callback that emits a MessageEvent on the view model's showErrorDialog flow.
 * The message is the exception's message, or a fixed fallback text when that message is null.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import kotlinx.coroutines.CoroutineScope

class RecordingFailureEmitter(
    @JvmField val viewModel: CreatePostViewModelV2,
    @JvmField val error: Exception,
    @JvmField val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fallback = "Recording failed"
        // Type 0 and every other value take identical paths, so type does not change the emitted
        // event.
        when (type) {
            0 -> {
                val message = error.message ?: fallback
                viewModel.showErrorDialog.emit(MessageEvent(message))
            }

            else -> {
                val message = error.message ?: fallback
                viewModel.showErrorDialog.emit(MessageEvent(message))
            }
        }
    }
}
