/*
 * Backs the dialog that lists generated covers for a video. reload reads a MediaGeneratedCovers
 * from the saved state, and covers it already holds go straight into the view state. An empty list
 * instead triggers a request to encodeScheduledVideoCovers with the video URL and mass message id,
 * and the answer is mapped into GeneratedCoverModel entries. isLoading is set before the request
 * and cleared on success, on error, and when either id is missing.
 */
package com.valvodor.loyalfanscreator.messagecomposer.ui.dialog

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MassMessageVideoGeneratedCoversBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.VideoGeneratedPreview
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.FileStore
import unnamed.CoversState
import unnamed.ErrorReporter2
import unnamed.GeneratedCoverModel
import unnamed.MediaGeneratedCovers
import unnamed.ResponseMapper4
import androidx.lifecycle.SavedStateHandle
import unnamed.SourceHolder2
import unnamed.TaggedLambda

class SelectGeneratedCoverViewModel(
    private val massMessageApi: SourceHolder2,
    private val savedStateHandle: SavedStateHandle,
    private val bundleRepository: AppNavigator,
    private val mediaStatusSource: FileStore
) : BaseViewModel<CoversState>() {

    /** No cover is chosen yet, and the cover list starts empty. */
    override fun createInitialState(): CoversState = CoversState()

    override fun reload() {
        super.reload()

        val generatedCovers: MediaGeneratedCovers? = savedStateHandle.get("generatedCovers.key")
        if (generatedCovers != null) {
            if (generatedCovers.covers.isEmpty()) {
                // Set before the request so the dialog shows loading until one of the branches
                // below clears it.
                withViewState { isLoading = true }
                val massMessageId = generatedCovers.editMassMessage
                val videoUrl = generatedCovers.videoUrl
                if (massMessageId != null && videoUrl != null){
                    val request = massMessageApi.source.messageApi
                        .encodeScheduledVideoCovers(MassMessageVideoGeneratedCoversBody(videoUrl, massMessageId))
                        .map(ResponseMapper4.coversMapper)
                    // The generated covers become the list; an error is logged and loading ends.
                    subscribeWithCallbacks(request, { covers ->
                        @Suppress("UNCHECKED_CAST")
                        val list = (covers as List<VideoGeneratedPreview>).map { GeneratedCoverModel(it.coverUrl, false) }
                        updateState { state -> state.apply { isLoading = false; this.covers = list } }
                    }, { error ->
                        AppLogger.logError(error)
                        updateState { state -> state.apply { isLoading = false } }
                    })
                } else {
                    // Without both the mass message id and the video URL no request is made, and
                    // the cover list stays as it was.
                    withViewState { isLoading = false }
                }
            } else {
                // Covers already in the saved state are applied without any network request.
                @Suppress("UNCHECKED_CAST")
                withViewState(TaggedLambda(generatedCovers, 19) as CoversState.() -> Unit)
            }

        } else {
            // Reached when the key is absent from the saved state.
            ErrorReporter2.report("No media generated covers found.")
        }

    }
}
