package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel

/**
 * A media cloud medium of the add-to-story sheet, processed: [kind] 0 a gif, which opens the story
 * editor as a media cloud image does, and 1 a video, whose generated covers (a CoversResult) the
 * sheet offers to choose from, the first one chosen.
 */
class MediaUploadResult(
    val viewModel: AddToStoryDialogViewModel,
    val media: SelectedMediaModel,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        if (kind == 0) {
            viewModel.handler.postDelayed(DelayedMediaAction(viewModel, media, 0), 100L)
            return Unit
        }
        val covers = (result as CoversResult).coversList.map { (it as MediaCloudVideoPreviewCover).path }
        viewModel.observeViewState {
            state = AddToStoryDialogState.COVER_SELECTION
            title = viewModel.contextHolder.appContext.getString(R.string.story_choose_cover_title)
            selectedMedia = media.copy(status = MediaBundleProcessStatus.DONE, generatedCovers = covers, coverUrl = covers.firstOrNull())
        }
        return Unit
    }
}
