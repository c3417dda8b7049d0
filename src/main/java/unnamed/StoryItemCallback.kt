package unnamed

import android.view.View
import android.widget.FrameLayout

/** What a story page (StoryItemFragment) asks of the gallery that holds it. */
interface StoryItemCallback {
    fun onStoryFinished(storyItem: StoryItem)

    fun showStickers(container: FrameLayout, stickers: List<VideoStickersPosition>)

    fun onAddNewStoryClicked()

    fun onMoreActionsClicked(storyItem: StoryItem, anchor: View)

    fun onPreviousStoryClicked()

    fun onNextStoryClicked()

    fun onCloseStoryClicked()

    fun setSegmentDuration(duration: Long)
}
