/*
 * Handles the callbacks of the edit-video-media dialog's view model, with kind choosing which
 * callback one instance serves. Kinds 0, 3, 5 and 6 pass a picked file, upload progress, a
 * selected cover or a URL pair to updateState, each wrapped with its own numeric code. Kinds 1 and
 * the default change the current state's videoMedia in place and then push every cover and access
 * field to mediaStatusSource. Kind 7 checks the picked media and starts a cover upload whose
 * progress and error callbacks are new instances of kinds 3 and 4, so those two kinds only run
 * after kind 7 has started an upload.
 */
package unnamed

import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaCover

class EditVideoMediaAction(
    val viewModel: EditVideoMediaViewModel,
    val kind: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(param: Any?) {
        // The kind is fixed when the instance is built, and param must be of the type that branch
        // casts to, or a ClassCastException is thrown.
        when (kind) {
            0 -> {
                val mediaCloudFile = param as MediaCloudFile
                viewModel.updateState(DispatchingLambda3(19, mediaCloudFile, viewModel))
            }
            1 -> {
                val state = param as EditVideoMediaViewState
                val videoMedia = state.videoMedia
                // The lock flag is flipped on the state's own media object, then all six fields
                // are sent together, so the source receives the new isLocked alongside the
                // unchanged cover values and download flag.
                videoMedia.isLocked = !videoMedia.isLocked
                viewModel.mediaStatusSource.update(
                    videoMedia.id,
                    videoMedia.coverUrl,
                    videoMedia.uploadCoverType,
                    videoMedia.uploadCoverValue,
                    videoMedia.isLocked,
                    videoMedia.allowDownload
                )
            }
            2 -> {
                val state = param as EditVideoMediaViewState
                val videoMedia = state.videoMedia
                val bundleRepository = viewModel.bundleRepository
                val videoId = videoMedia.id
                val generatedCovers = videoMedia.generatedCovers
                val mediaId = state.messageId
                val videoUrl = videoMedia.uri.toString()
                val activity = bundleRepository.getActivity()
                if (activity != null) {
                    /* comes in with EditVideoClickListener's kind 5 (left out: nothing opens the picker: kind 2 runs only from EditVideoClickListener's kind 5, which no file creates (EditVideoMediaFragment sets kinds 0, 1, 2 and 4, and its layout has no generated-covers button); SelectGeneratedCoverFragment, another version, stays out)
                    val fragment = SelectGeneratedCoverFragment()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "generatedCovers.key",
                        MediaGeneratedCovers(videoId, generatedCovers.map { MediaGeneratedCover(it.coverUrl, it.selected) }, mediaId, videoUrl)
                    )
                    fragment.arguments = bundle
                    FragmentNavigation.addFragmentSlideUp(activity, fragment, "SelectGeneratedCoverFragment")
                    */
                }
            }
            3 -> {
                val progress = param as UploadMediaProgress
                viewModel.updateState(DispatchingLambda3(16, progress, viewModel))
            }
            4 -> {
                val error = param as Throwable
                // An IllegalStateException is reported as a wrong media format, and any other
                // Throwable is reported as a wrong cover type.
                val isInvalidMedia = error is IllegalStateException
                val bundleRepository = viewModel.bundleRepository
                if (isInvalidMedia) {
                    AppNavigator.showErrorSnackbar(bundleRepository, viewModel.selectionStore.context.getString(R.string.message_error_format_media_type))
                } else {
                    AppNavigator.showErrorSnackbar(bundleRepository, viewModel.selectionStore.context.getString(R.string.message_error_cover_media_type))
                }
                // This state update runs in both cases, after the snackbar is shown.
                viewModel.updateState(StateActionFunction(22))
            }
            5 -> {
                // A null cover is allowed here and is passed on to the state update as it is.
                val cover = param as SelectedVideoMediaCover?
                viewModel.updateState(DispatchingLambda3(18, cover, viewModel))
            }
            6 -> {
                val urlPair = param as ImageUrlPair
                viewModel.updateState(DispatchingLambda3(17, urlPair, viewModel))
            }
            7 -> {
                val medias = param as List<*>
                // first() throws NoSuchElementException on an empty list, and any media after the
                // first are ignored.
                val firstMedia = medias.first() as SelectedMediaModel2
                // Any mediaType other than exactly "image" stops here with the cover-type error,
                // before either the state update or the upload.
                if (firstMedia.mediaType != "image") {
                    val bundleRepository = viewModel.bundleRepository
                    AppNavigator.showErrorSnackbar(bundleRepository, viewModel.selectionStore.context.getString(R.string.message_error_cover_media_type))
                    return
                }
                // The uri must be non-null because the upload request uses !!, and this update is
                // issued before the upload is subscribed, so it comes before any kind 3 progress.
                viewModel.updateState(StateActionFunction(21))
                // Upload the picked image as the new cover; progress and errors come back as kinds 3 and 4
                viewModel.subscribeWithCallbacks(
                    viewModel.fileStore.toUploadFlow(UploadRequest("image", firstMedia.uri!!)),
                    EditVideoMediaAction(viewModel, 3),
                    EditVideoMediaAction(viewModel, 4)
                )
            }
            else -> {
                val state = param as EditVideoMediaViewState
                // The default branch reverts the cover. It zeroes status and progress and restores
                // the URL, value and type from the original fields. Generated covers are re-marked
                // so that only those whose coverUrl equals originalCoverUrl are selected, and a
                // null list becomes empty.
                state.coverStatus = MediaBundleProcessStatus.NONE
                state.uploadProgress = 0
                val videoMedia = state.videoMedia
                videoMedia.coverUrl = videoMedia.originalCoverUrl
                videoMedia.uploadCoverValue = videoMedia.originalUploadCoverValue
                videoMedia.uploadCoverType = videoMedia.originalUploadCoverType
                videoMedia.generatedCovers = videoMedia.generatedCovers?.map { cover ->
                    cover.copy(selected = cover.coverUrl == videoMedia.originalCoverUrl)
                } ?: emptyList()
                // The reverted cover fields are pushed together with the unchanged lock and
                // download flags.
                viewModel.mediaStatusSource.update(
                    videoMedia.id,
                    videoMedia.coverUrl,
                    videoMedia.uploadCoverType,
                    videoMedia.uploadCoverValue,
                    videoMedia.isLocked,
                    videoMedia.allowDownload
                )
            }
        }
    }
}
