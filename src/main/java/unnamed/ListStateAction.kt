package unnamed

import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.model.body.post.MediaSourceType
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

/**
 * Adds picked media to the message composer's state: [mode] 0 media picked on the device
 * ([SelectedMediaModel]s, uploaded later), 1 media-cloud files (already on the server, sent by id).
 * Each is locked when the message has a price; at most 50 media stay selected. The draft is then
 * checked again.
 */
class ListStateAction(
    private val items: List<*>,
    private val viewModel: MessageComposerViewModel,
    private val mode: Int,
) : Function1<MessageComposerViewState, Unit> {
    override fun invoke(state: MessageComposerViewState) {
        val nextId = (state.selectedMedias.maxOfOrNull { it.id } ?: 0) + 1
        val added = items.mapIndexed { index, item ->
            when (mode) {
                0 -> item as SelectedMediaModel
                else -> {
                    val file = item as MediaCloudFile
                    SelectedMediaModel(
                        id = nextId + index,
                        mediaType = file.fileType.orEmpty(),
                        status = MediaBundleProcessStatus.EXISTING_FILE,
                        uploadProgress = 100,
                        duration = file.duration?.toDouble(),
                        uploadType = MediaSourceType.MEDIA_CLOUD_TYPE,
                        uploadValue = file.id,
                        uploadAssetUrl = file.file,
                        coverUrl = file.fileThumb ?: file.poster,
                    )
                }
            }.copy(isLocked = state.priceEnabled, isParentLocked = state.priceEnabled)
        }
        state.selectedMedias = ArrayList((state.selectedMedias + added).take(50))
        state.cancelEditButtonVisible = false
        state.sendButtonEnabled = viewModel.validateDraft(state)
    }
}
