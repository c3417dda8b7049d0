package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel

/**
 * A row's tap, picked by [case] (TransactionsAdapter's screen 9): a scheduled message, 6 audio, 7 gif, 8 images,
 * 9 text, 10 video; a scheduled post, 12 audio, 13 gif, 14 image, 15 text, 16 video; a store item, 4 audio, 5 image
 * bundle, 18 video. Each hands its event to the row's callback, ScheduledEventsHandler mode 1, which opens its details.
 * Case 20 is the add-on picker's select button (CategoryOrVideoViewHolder's video row): the video goes to its callback.
 * Case 25 is the message composer's tag row's remove button (ComposerItemViewHolder): the tag leaves the message.
 */
class EventClickListener(
    private val case: Int,
    private val holder: Any,
    private val item: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            4 -> (holder as AudioStoreViewHolder).callback.invoke(item)
            5 -> (holder as BundleViewHolder).callback.invoke(item)
            6 -> (holder as MessageAudioViewHolder).callback.invoke(item)
            7 -> (holder as MessageGifViewHolder).callback.invoke(item)
            8 -> (holder as MessageImagesViewHolder).callback.invoke(item)
            9 -> (holder as MessageTextViewHolder).callback.invoke(item)
            10 -> (holder as MessageVideoViewHolder).callback.invoke(item)
            12 -> (holder as TitleFormatter).openTrafficPidDialog.invoke(item)
            13 -> (holder as PostGifViewHolder).listener.invoke(item)
            14 -> (holder as TitleViewHolder).callback.invoke(item)
            15 -> (holder as PostTextViewHolder).callback.invoke(item)
            16 -> ((holder as SectionHeaderViewHolder).clickListener as ScheduledEventsHandler).invoke(item)
            18 -> (holder as PostPriceVideoViewHolder).callback.invoke(item)
            20 -> ((holder as CategoryOrVideoViewHolder).onItemClick as (Any?) -> Any?).invoke(item)
            25 -> {
                val tag = item as SelectedTagsAndReleaseFormsModel
                ((holder as ComposerItemViewHolder).fragment.getViewModel() as MessageComposerViewModel).observeViewState {
                    selectedTagsAndReleaseForms = selectedTagsAndReleaseForms.filter { it.id != tag.id }
                }
            }
        }
    }
}
