package unnamed

import android.net.Uri
import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedAudioMediaModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import java.net.SocketTimeoutException

/**
 * Handles the message composer's actions on a selected media, chosen by [mode].
 */
internal class MediaActionHandler(
    private val composerViewModel: MessageComposerViewModel,
    private val media: SelectedMediaModel,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Same fields, with the first two parameters in the other order.
     */
    constructor(
        media: SelectedMediaModel,
        composerViewModel: MessageComposerViewModel,
        mode: Int,
    ) : this(composerViewModel, media, mode)

    /**
     * obj is cast to the type its mode expects; a mismatched value throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        // Modes 2, 3, 4, 5 and 8 take MessageComposerViewState; 1, 7, 10, 12 and the else branch take a
        // Throwable; the rest take a result from an earlier step.
        when (mode) {
            /* created by no file (the composer makes MediaActionHandler in modes 2, 3, 4, 6 and 7 only; 5 and 8 here)
            0 -> {
                composerViewModel.observeViewState(
                    StateAction(
                        composerViewModel,
                        media,
                        obj as StoryCoverBundleAlt,
                        24,
                    ),
                )
            }

            1 -> {
                // Only checks the type; the value is not used.
                obj as Throwable
                ErrorSink.showMessage(
                    composerViewModel.navigator,
                    composerViewModel.selectionStore.context
                        .getString(R.string.message_error_video_not_processed),
                )
                // Re-enters with mode 5, which removes this media by id from the state.
                composerViewModel.observeViewState(
                    MediaActionHandler(
                        composerViewModel,
                        media,
                        5,
                    ),
                )
            }

            */
            2 -> {
                val viewState: MessageComposerViewState = obj as MessageComposerViewState
                // New media is added only while fewer than 50 are selected, so this path never
                // grows the list past 50.
                if (viewState.selectedMedias.size < 50) {
                    // Lock flags take the current priceEnabled value at the moment of adding.
                    viewState.selectedMedias.add(
                        media.copy(isLocked = viewState.priceEnabled, isParentLocked = viewState.priceEnabled),
                    )
                    // Recomputed after the list changes so validation sees the new media.
                    viewState.sendButtonEnabled = composerViewModel.validateDraft(viewState)
                    viewState.cancelEditButtonVisible = false
                    composerViewModel.resetState()
                } else {
                    AppNavigator.showErrorSnackbar(
                        composerViewModel.navigator,
                        composerViewModel.selectionStore.context.getString(R.string.message_error_media_limit),
                    )
                }
            }

            3 -> {
                val viewState: MessageComposerViewState = obj as MessageComposerViewState
                if (viewState.selectedMedias.size < 50) {
                    viewState.selectedMedias.add(
                        media.copy(
                            isLocked = viewState.priceEnabled,
                            isParentLocked = viewState.priceEnabled,
                        ),
                    )
                    viewState.sendButtonEnabled = composerViewModel.validateDraft(viewState)
                    viewState.cancelEditButtonVisible = false
                    composerViewModel.resetState()
                } else {
                    AppNavigator.showErrorSnackbar(
                        composerViewModel.navigator,
                        composerViewModel.selectionStore.context.getString(R.string.message_error_media_limit),
                    )
                }
            }

            // The medium's details (MessageMediaClickListener's ACTION_DETAILS).
            4 -> {
                val navigator = composerViewModel.navigator
                val viewState: MessageComposerViewState = obj as MessageComposerViewState
                val mediaType = media.mediaType
                val mediaModel = media.existingMediaInfo
                val uploadAssetUrl = media.uploadAssetUrl

                // Only "video" and "audio" open an editor; other types go straight to the state
                // updates below.
                if (mediaType == "video") {
                    // The source falls back from the local uri, to uploadAssetUrl, to the existing
                    // media asset, and is null when none is set.
                    val selectedMedia = SelectedVideoMediaModel(
                        id = media.id,
                        uri = media.uri ?: uploadAssetUrl?.let { Uri.parse(it) } ?: mediaModel?.asset?.let { Uri.parse(it) },
                        duration = media.duration,
                        isLocked = media.isLocked,
                        isParentLocked = media.isParentLocked,
                        allowDownload = media.allowDownload,
                        uploadValue = media.uploadValue,
                        originalCoverUrl = media.coverUrl,
                        coverUrl = media.coverUrl,
                        originalUploadCoverType = media.uploadCoverType,
                        uploadCoverType = media.uploadCoverType,
                        originalUploadCoverValue = media.uploadCoverValue,
                        uploadCoverValue = media.uploadCoverValue,
                        generatedCovers = media.generatedCovers.orEmpty().map { SelectedVideoMediaCover(it, it == media.coverUrl) },
                    )
                    // Counts only locked media, passed to the editor as the saved count.
                    val selectedMediaSavedCount = viewState.selectedMedias.count { selectMedia -> selectMedia.isLocked }
                    val messageId = viewState.messageId
                    // Without an activity no editor opens, but the state updates below still run.
                    navigator.activity?.let {
                        val fragment = EditVideoMediaFragment()
                        val args = Bundle()
                        args.putParcelable("videoSelectedMedia.key", selectedMedia)
                        args.putInt("mediaSelectedCount.key", selectedMediaSavedCount)
                        args.putString("messageId.key", messageId)
                        fragment.arguments = args
                        FragmentNavigation.addFragmentSlideUp(it, fragment, "EditAudioMediaCoverDialogFragment")
                    }
                /* comes in with ClipPlayerFragment (left out: the composer's audio editor, MediaPickerFragment, stays out: an audio medium's details tap reaches this branch, but the editor needs more than small mends - see its line in build/excluded-sources.txt)
                } else if (mediaType == "audio") {
                    val selectedMedia = SelectedAudioMediaModel(
                        id = media.id,
                        audio = media.uri ?: uploadAssetUrl?.let { Uri.parse(it) } ?: mediaModel?.asset?.let { Uri.parse(it) },
                        duration = media.duration,
                        isSaved = media.isLocked,
                        isFreeForAll = media.isParentLocked,
                        allowDownload = media.allowDownload,
                        coverUri = media.coverUrl,
                        coverUploadType = media.uploadCoverType,
                        coverUploadValue = media.uploadCoverValue,
                    )
                    val selectedMediaSavedCount = viewState.selectedMedias.count { selectMedia -> selectMedia.isLocked }
                    navigator.activity?.let {
                        val fragment = ClipPlayerFragment()
                        val args = Bundle()
                        args.putParcelable("audioSelectedMedia.key", selectedMedia)
                        args.putInt("mediaSelectedCount.key", selectedMediaSavedCount)
                        fragment.arguments = args
                        FragmentUtils.addFragmentSlideUp(
                            activity = it,
                            fragment = fragment,
                            tag = "EditAudioMediaCoverDialogFragment",
                        )
                    }
                */
                }
                // These run for every media type, including ones that open no editor.
                viewState.cancelEditButtonVisible = false
                viewState.sendButtonEnabled = composerViewModel.validateDraft(viewState)
            }

            5 -> {
                val viewState: MessageComposerViewState = obj as MessageComposerViewState
                // Builds a new list without every entry of this id; mode 8 instead removes only
                // the first match in place.
                viewState.selectedMedias = ArrayList(viewState.selectedMedias.filterNot { message -> message.id == media.id })
                viewState.sendButtonEnabled = composerViewModel.validateDraft(viewState)
            }

            6 -> {
                // The upload's progress, then the uploaded file's name (the medium is then ready) or a
                // failure; a finished upload starts the next medium's upload (resetState).
                val progress = obj as UploadMediaProgress
                composerViewModel.observeViewState {
                    selectedMedias = ArrayList(selectedMedias.map {
                        if (it.id != media.id) it
                        else when (progress) {
                            is UploadMediaProgress.UploadMediaUpdate -> it.copy(uploadProgress = progress.progress)
                            is UploadMediaProgress.UploadMediaSuccess ->
                                it.copy(status = MediaBundleProcessStatus.DONE, uploadProgress = 100, uploadValue = progress.filename)
                            is UploadMediaProgress.UploadMediaFailed, is UploadMediaProgress.UploadMediaCanceled ->
                                it.copy(status = MediaBundleProcessStatus.FAILED)
                            else -> it
                        }
                    })
                    sendButtonEnabled = composerViewModel.validateDraft(this)
                }
                if (progress is UploadMediaProgress.UploadMediaSuccess) composerViewModel.resetState()
            }

            7 -> {
                val ex = obj as Throwable
                // An IllegalStateException is shown as an unsupported format; any other error as a
                // general upload failure.
                val isInvalidMedia = ex is IllegalStateException
                AppNavigator.showErrorSnackbar(
                    composerViewModel.navigator,
                    composerViewModel.selectionStore.context.getString(
                        if (isInvalidMedia) R.string.message_error_format_media_type else R.string.message_error_upload_media_failed
                    ),
                )

                // Re-enters with mode 8 to remove this media from the state.
                composerViewModel.observeViewState(
                    MediaActionHandler(
                        composerViewModel,
                        media,
                        8,
                    ),
                )
            }

            8 -> {
                val viewState: MessageComposerViewState = obj as MessageComposerViewState
                viewState.selectedMedias.find { message -> message.id == media.id }?.let {
                    viewState.selectedMedias.remove(it)
                }
                viewState.sendButtonEnabled = composerViewModel.validateDraft(viewState)
            }

            /* created by no file (the composer makes MediaActionHandler in modes 2, 3, 4, 6 and 7 only; 5 and 8 here)
            9 -> {
                val imageUrlPair = obj as ImageUrlPair
                composerViewModel.observeViewState(
                    StateAction(
                        composerViewModel,
                        media,
                        imageUrlPair,
                        27,
                    ),
                )

                composerViewModel.resetState()
            }

            10 -> {
                obj as Throwable
                val navigator = composerViewModel.navigator
                ToastUtils.showErrorToast(
                    composerViewModel.selectionStore.context,
                    R.string.message_error_image_not_processed,
                    navigator = navigator,
                )
                composerViewModel.removeMedia(media.id)
                composerViewModel.resetState()
            }

            11 -> {
                val videoResponse = obj as VideoResponse
                // Video still processing goes to thumbnail preparation instead of being applied to
                // the state.
                if (videoResponse.videoProcessing) {
                    composerViewModel.prepareMediaThumbnail(media)
                } else {
                    composerViewModel.observeViewState(
                        StateAction(
                            composerViewModel,
                            media,
                            videoResponse,
                            28,
                        ),
                    )
                }
                composerViewModel.resetState()
            }

            12 -> {
                val ex = obj as Throwable
                // Only the non-timeout path removes the media and resets state.
                if (ex is SocketTimeoutException) {
                    // A timeout is handled like media that is still processing
                    composerViewModel.prepareMediaThumbnail(media)
                } else {
                    ToastUtils.showErrorToast(
                        composerViewModel.selectionStore.context,
                        R.string.message_error_video_not_processed,
                        composerViewModel.navigator,
                    )
                    composerViewModel.removeMedia(media.id)
                    composerViewModel.resetState()
                }
            }

            13 -> {
                val audioProcessingResult = obj as AudioProcessingResult
                // Skipped audio goes to thumbnail preparation, and resetState is not called on
                // that path.
                if (audioProcessingResult.isSkipped) {
                    composerViewModel.prepareMediaThumbnail(media)
                } else {
                    composerViewModel.observeViewState(
                        StateAction(
                            composerViewModel,
                            media,
                            audioProcessingResult,
                            26,
                        ),
                    )
                    composerViewModel.resetState()
                }
            }

            */
            else -> {
                // Covers every mode not listed above and treats obj as an audio processing error.
                val ex = obj as Throwable
                AppLogger.instance.info("Audio media processed failed $ex")
                AppNavigator.showErrorSnackbar(
                    composerViewModel.navigator,
                    composerViewModel.selectionStore.context.getString(R.string.message_error_audio_not_processed),
                )
                composerViewModel.removeMedia(media.id)
                composerViewModel.resetState()
            }
        }
    }
}
