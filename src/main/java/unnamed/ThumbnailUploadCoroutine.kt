/*
 * Runs one of two background steps for a selected video of CreatePostViewModelV2, chosen by phase:
 * phase 0 extracts a thumbnail and then prepares the video, and any other phase uploads a cover
 * and records it in state. Both steps read and write the view model's uiState, a MutableStateFlow
 * of CreatePostState. Each step catches its own exceptions and logs them, then either changes UI
 * state or posts a delayed action, so failures do not leave run.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

class ThumbnailUploadCoroutine(
    val thisMutableState: CreatePostViewModelV2,
    val item: VideoMediaSelected,
    val uri: android.net.Uri,
    val phase: Int,
) {
    suspend fun run() {
        when (phase) {
            0 -> runExtract()
            else -> runUpload()
        }
    }

    /**
     * The thumbnail step never stops the method: a null bitmap leaves state untouched and an
     * exception is only logged as a warning, so video preparation below still runs.
     */
    private suspend fun runExtract() {
        try {
            val bitmap: Bitmap? = thisMutableState.labelTagsRepository.extractThumbnail(uri)
            bitmap?.let {
                thisMutableState.uiState.update { state -> state.copy(thumbnailBitmap = it) }
            }
        } catch (e: Exception) {
            AppLogger.instance.warn(e, "Failed to extract video thumbnail")
        }

        // The prepareVideo result becomes a Flow whose emissions all go to
        // UploadProgressCollector; on failure DelayedAction with 24 is posted on mainHandler after
        // 1000 ms.
        try {
            thisMutableState.mediaPicker.prepareVideo(
                VideoUploadOptions(true, uri)
            ).asFlow().collect(UploadProgressCollector(thisMutableState, uri, item))
        } catch (e: Exception) {
            AppLogger.instance.record(e)
            thisMutableState.mainHandler.postDelayed(DelayedAction(24, thisMutableState, uri), 1000L)
        }
    }

    private suspend fun runUpload() {
        val stateFlow: MutableStateFlow<CreatePostState> = thisMutableState.uiState
        try {
            val repo = thisMutableState.crawlRepository
            val params = VideoThumbnailParam(uri, item.customCoverUri ?: "")
            val uploadCall = Single.of(uri)
            // The cover comes from chaining the uri Single with a ResponseMapper built on params
            // and crawlRepository, then awaiting the combined result.
            val combinedSingle = ChainedSingle(uploadCall, ResponseMapper(20, params, repo), 0)
            val cover = combinedSingle.await() as MediaCloudVideoPreviewCover

            // The new state is built from a snapshot and written with compareAndSet, retrying with
            // a fresh value if uiState changed meanwhile. Example: entries [A, V] with V.id equal
            // to item.mediaId and covers [c1] become [A, V'] with previewCover = cover and covers
            // [c1, cover]; null covers start empty, and if nothing matches the list is unchanged
            // but the dialog still closes.
            while (true) {
                val state = stateFlow.value
                val prevMedia = state.selectedMedia.mediaSelected
                val list = ArrayList<MediaEntry>(prevMedia.size)
                for (m in prevMedia) {
                    if (m.id == item.mediaId && m is VideoMediaSelected) {
                        val mutableCovers = ArrayList(m.generatedCovers ?: emptyList())
                        mutableCovers.add(cover)
                        list.add(m.copy(
                            previewCover = cover,
                            generatedCovers = mutableCovers
                        ))
                    } else {
                        list.add(m)
                    }
                }
                val newCopy = ArrayList(list)
                val newMediaSelected = SelectedMedia.withMediaSelected(state.selectedMedia, newCopy)
                val newState = state.copy(
                    showEditVideoCoverDialog = false,
                    selectedMedia = newMediaSelected,
                )
                if (stateFlow.compareAndSet(state, newState)) {
                    break
                }
            }
        } catch (e: Exception) {
            // The cover dialog is hidden on failure as well as on success.
            AppLogger.instance.error(e, "Failed to upload selected video thumbnail")
            stateFlow.update { it.copy(showEditVideoCoverDialog = false) }
        }
    }
}
