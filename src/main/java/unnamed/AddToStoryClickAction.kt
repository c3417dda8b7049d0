package unnamed

import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel

@Suppress("ktlint:standard:function-naming")
class AddToStoryClickAction(
    private val regular: AddToStoryDialogViewModel,
    private val model: SelectedMediaModel,
    private val mode: Int
) : Runnable {

    /**
     * The two-argument form always runs mode 2, the publish path.
     */
    constructor(model: SelectedMediaModel, regular: AddToStoryDialogViewModel) : this(regular, model, 2)

    override fun run() {
        when (mode) {
            0 -> {
                val navigator = regular.schedulers
                // Only mode 0 resets the navigator before navigating, and it uses the upload id;
                // the other navigating modes use the media id.
                navigator.reset()
                navigator.navigateTo(model.uploadId.toString())
            }

            1 -> regular.schedulers.navigateTo(model.mediaId.toString())

            2 -> {
                // isMcSource is true only when mediaSource equals exactly "MC".
                val phoneServiceCountry = model.mediaSource == "MC"

                model.generatedCovers?.let {

                    // Only the first selected cover is published; null covers or no selected cover
                    // publish nothing.
                    val generatedCover = it.firstOrNull { generatedCover-> generatedCover.selected }
                    if(generatedCover!=null){
                        regular.schedulers.publishStory(
                            coverUrl = generatedCover.coverUrl,
                            mediaType = model.mediaType,
                            isMcSource=phoneServiceCountry,
                            videoDuration = model.videoSideData,
                            uploadValue = model.uploadValue
                        )
                    }

                }
            }

            else -> regular.schedulers.navigateTo(model.mediaId.toString())
        }
    }
}
