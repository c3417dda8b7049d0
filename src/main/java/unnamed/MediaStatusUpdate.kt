package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus

/**
 * A step of the add-to-story sheet's state for the medium picked: [kind] 0 a gif and 1 a video
 * being processed (the sheet shows the medium's processing), 2 a media cloud image, 3 an uploaded
 * device medium and 4 a device image, each kept as the sheet's medium until the editor opens.
 */
class MediaStatusUpdate(val media: SelectedMediaModel, val kind: Int) : (AddToStoryDialogViewState) -> Unit {

    override fun invoke(state: AddToStoryDialogViewState) {
        when (kind) {
            0, 1 -> {
                state.state = AddToStoryDialogState.SELECTED
                state.selectedMedia = media.copy(status = MediaBundleProcessStatus.PROCESSING)
            }
            else -> state.selectedMedia = media
        }
    }
}
