/*
 * Adds newly picked media to the composer state, keeping at most 50 selected items, then
 * recomputes the send button through validateDraft. Mode 0 warns about INVALID or FILE_TOO_BIG
 * items and drops them. It adds copies whose allowDownload and isLocked follow isParentLocked,
 * then calls resetState. Any other mode sets those flags on the given items themselves and adds
 * them without filtering by status. It then starts an encode request for each added video not yet
 * DONE, with ActionHandler modes 0 and 1 as callbacks.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.EncodeMediaCloudVideoBody
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus

class MediaSelectionHandler(
    val mediaList: List<ComposerMessage>,
    val model: MessageComposerViewModel,
    val mode: Int,
) : (ComposerState) -> Unit {
    override fun invoke(state: ComposerState) {
        when (mode) {
            0 -> {
                val context = model.composerContext
                val navigator = model.navigator
                val list = mediaList
                // Only one snackbar appears: when both problems are present, the INVALID message
                // wins over the size message.
                if (list.any { it.status == MediaBundleProcessStatus.INVALID }) {
                    Snackbars.showMessage(context.context, R.string.message_error_format_media_type, navigator)
                } else if (list.any { it.status == MediaBundleProcessStatus.FILE_TOO_BIG }) {
                    Snackbars.showMessage(context.context, R.string.file_too_big_message, navigator)
                }
                val safeList = mediaList.filter {
                    it.status != MediaBundleProcessStatus.INVALID && it.status != MediaBundleProcessStatus.FILE_TOO_BIG
                }
                val currentCount = state.selectedMedias.size
                // With 45 already selected and 8 valid new items, 53 exceeds 50, so the limit
                // message shows and take(5) adds five items. At exactly 50 selected, take(0) adds
                // nothing.
                if (safeList.size + currentCount > 50) {
                    val message = context.context.getString(R.string.message_error_media_limit)
                    navigator.showMessage(message)
                    state.selectedMedias.addAll(
                        safeList.take(50 - currentCount).map { media ->
                            media.copy(
                                allowDownload = state.isParentLocked,
                                isLocked = state.isParentLocked,
                            )
                        },
                    )
                    state.isSendButtonEnabled = model.validateDraft(state)
                    state.isLoadingCrawl = false
                } else {
                    state.selectedMedias.addAll(
                        safeList.map { media ->
                            media.copy(
                                allowDownload = state.isParentLocked,
                                isLocked = state.isParentLocked,
                            )
                        },
                    )
                    state.isSendButtonEnabled = model.validateDraft(state)
                    state.isLoadingCrawl = false
                }
                model.resetState()
            }
            else -> {
                // This branch does no status filtering, so items of any status count toward the
                // limit and get added.
                if (mediaList.size + state.selectedMedias.size > 50) {
                    Snackbars.showMessage(
                        model.composerContext.context,
                        R.string.message_error_media_limit,
                        model.navigator,
                    )
                }
                // This uses the same 50-item cap as mode 0, applied to the unfiltered list.
                val list = mediaList.take(50 - state.selectedMedias.size)
                list.forEach { media ->
                    media.allowDownload = state.isParentLocked
                    media.isLocked = state.isParentLocked
                    state.selectedMedias.add(media)
                }
                state.isSendButtonEnabled = model.validateDraft(state)
                state.isLoadingCrawl = false
                // Only items that made it past the cap are encoded, and a null uri is sent as an
                // empty string.
                list.forEach { media ->
                    if (media.mediaType == "video" && media.status != MediaBundleProcessStatus.DONE) {
                        model.subscribeWithCallbacks(
                            model.mediaRepository.api
                                .encodeVideo(EncodeMediaCloudVideoBody(media.uri.orEmpty(), null))
                                .mapToResultResource(MediaCloudMappers.encodeVideoResult),
                            ActionHandler(model, media, 0),
                            ActionHandler(model, media, 1),
                        )
                    }
                }
            }
        }
    }
}
