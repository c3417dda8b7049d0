/*
 * Reacts to audio playback callbacks by updating the UI state of one of two view models, chosen by
 * kind: 0 targets an AudioDetailsComposeViewModel and any other value an
 * AudioStoreComposeViewModel. Every callback ignores events whose audioId differs from the state's
 * currentAudioUrl. State changes go through compareAndSet retry loops, so an update made elsewhere
 * between the read and the write is not overwritten; the change is retried on the fresh value.
 */
package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel
import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel

/**
 * viewModel is cast on every call, so it must match kind or a ClassCastException follows.
 */
class ViewModelActionListener(
  @JvmField val viewModel: BaseComposeViewModel<*, *>,
  @JvmField val kind: Int
) :
  PlaybackCallback {
  /**
   * Completion rewinds the player to 0 percent. A failing seek is only logged, and the state is
   * still reset to not playing with progress 0.
   */
  override fun onPlaybackComplete(audioId: String) {
    val vm = viewModel
    when (kind) {
      0 -> {
        val audioDetailsComposeViewModel = vm as AudioDetailsComposeViewModel
        val stateFlow = audioDetailsComposeViewModel.stateFlow
        if (audioId == stateFlow.value.currentAudioUrl) {
          try {
            audioDetailsComposeViewModel.audioPlayerManager.seekToPercent(0, audioId)
          } catch (exception: Exception) {
            AppLogger.instance.error(exception)
          }
          // Each attempt re-reads value, and copy keeps every other field of that latest state.
          while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, value.copy(isAudioPlaying = false, currentProgress = 0))) {
              break
            }
          }
        }
      }
      else -> {
        // Same steps as kind 0, applied through audioPlayer and _state.
        val audioStoreComposeViewModel = vm as AudioStoreComposeViewModel
        val cRef = audioStoreComposeViewModel._state
        if (audioId == cRef.value.currentAudioUrl) {
          try {
            audioStoreComposeViewModel.audioPlayer.seekToPercent(0, audioId)
          } catch (exception: Exception) {
            AppLogger.instance.error(exception)
          }
          while (true) {
            val mutableState = cRef.value
            if (cRef.compareAndSet(
                mutableState,
                mutableState.copy(isAudioPlaying = false, currentProgress = 0)
              )
            ) {
              break
            }
          }
        }
      }
    }
  }

  /**
   * Stopping clears only isAudioPlaying and keeps currentProgress, unlike completion.
   */
  override fun onPlaybackStopped(audioId: String) {
    val vm = viewModel
    when (kind) {
      0 -> {
        val stateFlow = (vm as AudioDetailsComposeViewModel).stateFlow
        if (audioId == stateFlow.value.currentAudioUrl) {
          while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, value.copy(isAudioPlaying = false))) {
              break
            }
          }
        }
      }
      else -> {
        val mutableState = (vm as AudioStoreComposeViewModel)._state
        if (audioId == mutableState.value.currentAudioUrl) {
          while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(value, value.copy(isAudioPlaying = false))) {
              break
            }
          }
        }
      }
    }
  }

  override fun onPlaybackProgress(audioId: String) {
    val vm = viewModel
    when (kind) {
      0 -> {
        val audioDetailsComposeViewModel =
          vm as AudioDetailsComposeViewModel
        val audioPlayerManager = audioDetailsComposeViewModel.audioPlayerManager
        val stateFlow = audioDetailsComposeViewModel.stateFlow
        if (audioId == stateFlow.value.currentAudioUrl) {

          // Progress and the playing flag are read once before the loop, so every retry writes
          // these same values onto whatever state is current.
          val progressPercent = audioPlayerManager.getProgressPercent(audioId)
          val isPlaying = audioPlayerManager.isPlaying(audioId)

          while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                value,
                value.copy(isAudioPlaying = isPlaying, currentProgress = progressPercent)
              )
            ) {
              break
            }
          }
        }
      }

      else -> {
        val audioStoreComposeViewModel =
          vm as AudioStoreComposeViewModel
        val audioPlayer = audioStoreComposeViewModel.audioPlayer
        val cRef = audioStoreComposeViewModel._state
        if (audioId == cRef.value.currentAudioUrl) {

          val progressPercent = audioPlayer.getProgressPercent(audioId)
          val isPlaying = audioPlayer.isPlaying(audioId)

          while (true) {
            val mutableState = cRef.value
            if (cRef.compareAndSet(
                mutableState,
                mutableState.copy(isAudioPlaying = isPlaying, currentProgress = progressPercent)
              )
            ) {
              break
            }
          }
        }
      }
    }
  }
}
