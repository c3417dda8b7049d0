package unnamed

import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel

/**
 * Opens the story editor on the add-to-story sheet's medium, shortly after it was picked: [kind] 0
 * a media cloud image or processed gif (the sheet closes first), 1 an uploaded device medium and 3 a device image
 * (the sheet has closed already).
 */
class DelayedMediaAction(
    val viewModel: AddToStoryDialogViewModel,
    val media: SelectedMediaModel,
    val kind: Int,
) : Runnable {

    override fun run() {
        val navigator = viewModel.schedulers
        if (kind == 0) navigator.goBack()
        // A media cloud medium opens by its file's address, a device medium by its uri.
        val path = media.uploadAssetUrl ?: media.uri?.toString() ?: return
        navigator.openCreateStory(path, media.mediaType, media.uploadType == "MC", null, media.uploadValue)
    }
}
