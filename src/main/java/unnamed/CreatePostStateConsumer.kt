/*
 * Applies a callback value to the create-post view model's state, with handling chosen by the mode
 * fixed at construction. In mode 0, a Boolean sets the first selected item, if it is audio, to
 * either easy-edit loaded or trim applied. A true value also cancels the pending audio upload job.
 * Other modes store a path in the voice recording and mark it as recording.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import kotlinx.coroutines.flow.update

class CreatePostStateConsumer(private val viewModel: CreatePostViewModelV2, private val mode: Int) : Action<Any> {
    // Mode 0 receives a Boolean result for the selected audio; any other mode receives the recording output path.
    override fun accept(value: Any) {
        // The value is cast without a type check, so a value of the wrong type for the mode throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val isDone = value as Boolean
                if (isDone) {
                    // The job is cancelled before its reference is cleared, so it is stopped
                    // rather than only forgotten; a null job is skipped.
                    this.viewModel.audioUploadJob?.cancel()
                    this.viewModel.audioUploadJob = null
                    this.viewModel.mutableState.update { state ->
                        val selected = state.selectedMedia.mediaSelected.firstOrNull() as? AudioMediaSelected
                        if (selected == null) {
                            state
                        } else {
                            val updatedAudio = selected.copy(
                                isAudioEasyEditResourceLoaded = true,
                                isVideoTrimApplied = false
                            )
                            val mediaSelected = state.selectedMedia.mediaSelected
                            val updatedMediaList = ArrayList<SelectedMediaItem>(mediaSelected.size)
                            for (item : SelectedMediaItem in mediaSelected) {
                                // Every item that shares the selected audio's mediaUri is swapped
                                // for the updated copy, and list order and size are kept; e.g.
                                // [audio A, image B] becomes [A', B].
                                updatedMediaList.add(item.takeIf { it.mediaUri != selected.mediaUri } ?: updatedAudio)
                            }
                            state.copy(selectedMedia = StringUtils.copyWithMediaSelected(state.selectedMedia, updatedMediaList))
                        }
                    }
                } else {
                    this.viewModel.mutableState.update { state ->
                        val selected = state.selectedMedia.mediaSelected.firstOrNull() as? AudioMediaSelected
                        if (selected == null) {
                            state
                        } else {
                            // Mirrors the true branch with both flags inverted; the upload job is
                            // left running.
                            val updatedAudio = selected.copy(
                                isAudioEasyEditResourceLoaded = false,
                                isVideoTrimApplied = true
                            )
                            val mediaSelected = state.selectedMedia.mediaSelected
                            val updatedMediaList = ArrayList<SelectedMediaItem>(mediaSelected.size)
                            for (item : SelectedMediaItem in mediaSelected) {
                                updatedMediaList.add(item.takeIf { it.mediaUri != selected.mediaUri } ?: updatedAudio)
                            }
                            state.copy(selectedMedia = StringUtils.copyWithMediaSelected(state.selectedMedia, updatedMediaList))
                        }
                    }
                }
            }
            else -> {
                val path = value as String
                // Only recordingState and outputPath change; copy carries over the other
                // voiceRecording fields.
                this.viewModel.mutableState.update { state ->
                    state.copy(
                        voiceRecording = state.voiceRecording.copy(
                            recordingState = RecordingState.RECORDING,
                            outputPath = path
                        )
                    )
                }
            }
        }
    }
}
