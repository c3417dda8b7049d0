/*
 * Routes one event to EditAudioMediaViewModel by the kind fixed at construction: a cloud file,
 * upload progress, an error, an image URL pair, a view state to reset, or a picked-media list.
 * Kinds 0, 1 and 3 cast the event and pass it to updateState inside a DispatchingLambda3 with a
 * numeric code. Kind 2 shows an error snackbar, kind 4 clears cover data in place, and the
 * fallback starts an image upload whose progress and failures come back through new instances of
 * kinds 1 and 2.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus

/**
 * An event of the wrong type for the kind throws ClassCastException at the cast.
 */
class EditAudioMediaCallback(private val viewModel: EditAudioMediaViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(evt: Any?) {
        when (kind) {
            0 -> {
                val file = evt as MediaCloudFile
                viewModel.updateState(DispatchingLambda3(11, file, viewModel))
                return
            }
            1 -> {
                val progress = evt as UploadMediaProgress
                viewModel.updateState(DispatchingLambda3(9, progress, viewModel))
                return
            }
            2 -> {
                val vm = viewModel
                val stringUtils = vm.selectionStore
                val throwable = evt as Throwable
                val sink = vm.bundleRepository
                // An IllegalStateException selects the format-type message; any other throwable
                // gets the cover-type message.
                if (throwable is IllegalStateException) {
                    AppNavigator.showErrorSnackbar(sink, stringUtils.context.getString(R.string.message_error_format_media_type))
                } else {
                    AppNavigator.showErrorSnackbar(sink, stringUtils.context.getString(R.string.message_error_cover_media_type))
                }
                // Code 8 is applied for either error message.
                vm.updateState(StateActionFunction(8))
                return
            }
            3 -> {
                val pair = evt as ImageUrlPair
                viewModel.updateState(DispatchingLambda3(10, pair, viewModel))
                return
            }
            4 -> {
                val viewState = evt as EditAudioMediaViewState
                // The status, progress and three cover fields are reset on the state object itself
                // before the change is pushed.
                viewState.coverStatus = MediaBundleProcessStatus.NONE
                viewState.uploadProgress = 0
                val audio = viewState.audioMedia
                audio.coverUrl = null
                audio.uploadCoverValue = null
                audio.uploadCoverType = null
                // Pushes the cleared cover fields together with the unchanged id, lock and
                // download flags.
                viewModel.mediaStatusSource.update(audio.id, audio.coverUrl, audio.uploadCoverType, audio.uploadCoverValue, audio.isLocked, audio.allowDownload)
                return
            }
            else -> {
                val list = evt as List<*>
                // first() throws on an empty list; only the first selection is examined.
                val first = list.first() as SelectedMediaModel2
                if (first.mediaType == "image") {
                    viewModel.updateState(StateActionFunction(7))
                    // uri!! throws if the selected image has no uri.
                    val coverFlow = viewModel.fileStore.toUploadFlow(UploadRequest("image", first.uri!!))
                    // Kind 1 handles this upload's progress and kind 2 its failures, so both
                    // outcomes of the upload come back through this class.
                    viewModel.subscribeWithCallbacks(coverFlow, EditAudioMediaCallback(viewModel, 1), EditAudioMediaCallback(viewModel, 2))
                    return
                }
                // A pick that is not an image gets the cover-type error and no state change.
                AppNavigator.showErrorSnackbar(viewModel.bundleRepository, viewModel.selectionStore.context.getString(R.string.message_error_cover_media_type))
                return
            }
        }
    }
}
