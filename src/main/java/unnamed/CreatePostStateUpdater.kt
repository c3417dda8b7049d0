/*
 * Applies one Rx emission to the view model's state, and `kind` decides how. When `kind` is 0, a
 * Boolean upload result marks the first selected media as uploaded or failed, if that media is
 * audio. A success also disposes `audioUploadJob`. For any other kind, a String path moves the
 * audio recorder state to RECORDING. Each write runs in a compare-and-set loop that rebuilds the
 * state from the latest value, so a change made by another writer in the meantime is not lost.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

class CreatePostStateUpdater(
  val viewModel: CreatePostViewModelV2,
  val kind: Int,
) : Consumer<Any> {
  /**
   * The runtime type of `update` must match `kind`, because a Boolean is expected for 0 and a
   * String otherwise. A mismatch fails the cast with ClassCastException.
   */
  override fun accept(update: Any) {

    val kind = this.kind
    val viewModel = this.viewModel
    when (kind) {
      0 -> {
        var isUploaded = update as Boolean
        val flow = viewModel.mutableState
        var value: CreatePostUiState
        var newState: CreatePostUiState
        if (isUploaded) {

          // Disposing happens once, before the state loop. The reference is then cleared, so the
          // loop body can run again without touching the job.
          viewModel.audioUploadJob?.dispose()
          viewModel.audioUploadJob = null

          // Each pass reads the state and derives `newState`. The pass retries if the state
          // changed before compareAndSet. When the first media is not audio, `newState` is
          // `value`, and the same state is written back.
          do {
            value = flow.value
            newState = value
            val oldState = newState.selectedMedia
            // Only the first entry is checked. An empty list gives null, which leaves the
            // selection unchanged.
            val firstMedia = newState.selectedMedia.mediaSelected.firstOrNull()
            if (firstMedia is AudioMediaSelected) {
              val newMedia =
                firstMedia.copy(
                  uploaded = true,
                  uploadProgress = 100,
                  processing = false
                )
              // Replacement matches by uri, so every entry sharing that uri gets the new media.
              val newMediaList = oldState.mediaSelected.map {
                if (it.mediaUri == firstMedia.mediaUri) newMedia else it
              }
              val getIndexActivated = oldState.withMediaSelected(
                ArrayList(newMediaList)
              )

              newState = newState.copy(selectedMedia = getIndexActivated)
            }
          } while (!flow.compareAndSet(value, newState))
        } else {
          // Same retry loop as the success path, with failure values applied.
          do {
            value = flow.value
            newState = value
            val oldState = newState.selectedMedia
            val firstMedia = newState.selectedMedia.mediaSelected.firstOrNull()

            if (firstMedia is AudioMediaSelected) {
              // Failure ends the processing and leaves the audio not uploaded. uploadProgress keeps
              // its last value.
              val newMedia =
                firstMedia.copy(
                  uploaded = false,
                  processing = false
                )
              val newMediaList = oldState.mediaSelected.map {
                if (it.mediaUri == firstMedia.mediaUri) newMedia else it
              }
              val getIndexActivated = oldState.withMediaSelected(
                ArrayList(newMediaList)
              )

              newState = newState.copy(selectedMedia = getIndexActivated)
            }
          } while (!flow.compareAndSet(value, newState))
          return
        }


      }

      else -> {
        // Every kind other than 0 lands here, not only 1.
        val recordedFilePath = update as String
        val flow = viewModel.mutableState
        // Retries until compareAndSet succeeds against the state read in the same pass.
        while (true) {
          val current = flow.value
          val state = current
          val value = state.audioPreviewRecorderState
          // The copy keeps every other recorder field and sets only the state and the path.
          if (flow.compareAndSet(
              current, state.copy(
                audioPreviewRecorderState = value.copy(
                  recordingState = RecordingState2.RECORDING,
                  recordedFilePath = recordedFilePath
                )
              )
            )
          ) {
            return
          }
        }
      }
    }

  }
}
