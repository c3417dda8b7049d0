/*
 * Sends a delete, pin or unpin request for one video through the view model's handlers. It changes
 * the uiState video list only when the result confirms the request. Any thrown error is caught and
 * logged, and the state stays as it was.
 */
package unnamed

import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import kotlinx.coroutines.flow.update

// Case 0 deletes the video; case 1 pins it and any other case unpins it.
internal suspend fun selectVideo(caseNumber: Int, capture: VideoStoreViewModel, inputId: String) {
    when (caseNumber) {
        0 -> {
            // The video is filtered out only when the handler returns true; a false result leaves
            // the list unchanged.
            runCatching { capture.deleteHolder.deletePost(VideoIdParam(inputId)) }
                .onSuccess { deleted ->
                    if (deleted) {
                        capture.uiState.update { state ->
                            state.copy(videos = state.videos.filterNot { it.itemKey == inputId })
                        }
                    }
                }
                .onFailure { Logger.error(it) }
        }

        else -> {
            // For example, case 1 gives true (pin), and case 2 gives false (unpin).
            val shouldPin = caseNumber == 1
            // The state is updated only when the returned flag equals the requested one.
            runCatching { capture.postTaskHandler.pinPost(VideoFlagRequest(inputId, shouldPin)) }
                .onSuccess { isPinned ->
                    if (isPinned == shouldPin) {
                        // After the flag changes, the whole list is re-sorted with pinned items
                        // first, then newest updatedAtEpochMillis first. For example, unpinned(9),
                        // pinned(5), unpinned(3) becomes pinned(5), unpinned(9), unpinned(3).
                        capture.uiState.update { state ->
                            val updated = state.videos.map { video ->
                                if (video.itemKey == inputId) {
                                    video.copy(isPinned = shouldPin)
                                } else {
                                    video
                                }
                            }.sortedWith(
                                compareByDescending<VideoItem> { it.isPinned }
                                    .thenByDescending { it.updatedAtEpochMillis }
                            )
                            state.copy(videos = updated)
                        }
                    }
                }
                .onFailure { Logger.error(it) }
        }
    }
}
