/*
 * Builds the video player's initial view state from SavedStateHandle, restoring the url, the
 * play-when-ready flag, the window index and the playback position.
 */
package com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.VideoPlayerViewState

class VideoPlayerViewModel(
    val videoPlayerDependency: AppNavigator,
    val savedStateHandle: SavedStateHandle
) :
    BaseViewModel<VideoPlayerViewState>() {
    override fun createInitialState(): VideoPlayerViewState {
        // A missing key falls back to a default: an empty url, autoplay true, window 0 and
        // position 0.
        val videoUrl: String = savedStateHandle["vpf.videoUrl.key"] ?: ""
        val playWhenReady: Boolean = savedStateHandle["vpf.playWhenReady.key"]
            ?: true
        val currentWindow: Int = savedStateHandle["vpf.currentWindow.key"] ?: 0
        val playbackPosition: Long =
            savedStateHandle["vpf.playbackPosition.key"] ?: 0L
        return VideoPlayerViewState(videoUrl, playWhenReady, currentWindow, playbackPosition)
    }
}
