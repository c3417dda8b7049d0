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
            /* comes in with AppNavigator.navigateTo (left out: no file holds reset/navigateTo, nor the upload and media ids; only mode 2 is created, by AddToStoryClickListener)
            0 -> {
                val navigator = regular.schedulers
                // Only mode 0 resets the navigator before navigating, and it uses the upload id;
                // the other navigating modes use the media id.
                navigator.reset()
                navigator.navigateTo(model.uploadId.toString())
            }

            1 -> regular.schedulers.navigateTo(model.mediaId.toString())
            */

            2 -> {
                // isMcSource is true only when uploadType equals exactly "MC".
                val phoneServiceCountry = model.uploadType == "MC"

                model.generatedCovers?.let {

                    // Only the first selected cover is published; null covers or no selected cover
                    // publish nothing.
                    // The selected cover is the one the sheet keeps as the medium's coverUrl.
                    val generatedCover = it.firstOrNull { generatedCover-> generatedCover == model.coverUrl }
                    if(generatedCover!=null){
                        // The sheet's medium carries no video side data.
                        regular.schedulers.openCreateStory(
                            generatedCover,
                            model.mediaType,
                            phoneServiceCountry,
                            null,
                            model.uploadValue
                        )
                    }

                }
            }

            /* comes in with AppNavigator.navigateTo (left out: no file holds reset/navigateTo, nor the upload and media ids; only mode 2 is created, by AddToStoryClickListener)
            else -> regular.schedulers.navigateTo(model.mediaId.toString())
            */
        }
    }
}
