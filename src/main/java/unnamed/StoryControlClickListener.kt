package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel

/**
 * The story editor's main buttons; [kind] picks the button: the five fonts of the selected text
 * (0 Baloo, 1 Open Sans, 9 Roboto, 10 Alex Brush, 11 Big Shoulders Display), 2 add a text, 3 close
 * the open tool, 4 done with it, 5 delete the selected overlay, 6 post the story, 7 cancel (the
 * discard dialog), 8 add a gradient.
 */
class StoryControlClickListener(
    val fragment: StoryStyleFragment,
    val binding: StoryScreenBinding,
    val kind: Int,
) : View.OnClickListener {

    constructor(binding: StoryScreenBinding, fragment: StoryStyleFragment, kind: Int) : this(fragment, binding, kind)

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel as CreateStoryViewModel
        val storyView = binding.storyView
        when (kind) {
            0, 1, 9, 10, 11 -> {
                val font = when (kind) {
                    0 -> R.font.baloo_regular
                    1 -> R.font.open_sans_regular
                    9 -> R.font.roboto_regular
                    10 -> R.font.alex_brush_regular
                    else -> R.font.big_shoulders_display_regular
                }
                storyView.setTextFont(font)
                StoryStyleFragment.selectSingleButton(binding, view as AppCompatImageButton)
            }
            2 -> viewModel.updateState(AddTextState(), null)
            3, 4 -> viewModel.updateState(EmptyCollector(), null)
            5 -> {
                // Only an overlay (text, sticker or emoji) is deleted, never the background or the
                // gradient; the deletion is recorded so that undo brings the overlay back.
                val selected = storyView.selectedView ?: return
                if (selected.parent !== storyView.overlayFrameLayout || selected.tag == "GRADIENT_OVERLAY_TAG") return
                val action = RemoveOverlayViewAction(selected)
                viewModel.updateState(EmptyCollector(), action)
                storyView.actionSubject.onNext(action)
            }
            6 -> {
                // The button shows its progress while the story is rendered, uploaded and created.
                binding.nextButton.setLoading(true)
                fragment.mainHandler.postDelayed({ fragment.publishStory() }, 100L)
            }
            7 -> fragment.showDiscardDialog()
            else -> fragment.applyGradient()
        }
    }
}
