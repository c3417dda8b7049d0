package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * The story editor's colour picks and its state observer; [kind] picks the role: 0 a gradient's
 * start colour, 1 its end colour, 2 the selected text's colour (each a tapped ChatItem), 3 the view
 * model's published editor state (a ResultWrapper of EditStoryState), shown on the story view with
 * the tools of that state.
 */
class ColorSelectListener(val fragment: StoryStyleFragment, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val binding = fragment.binding ?: return Unit
        val storyView = binding.storyView
        when (kind) {
            0, 1 -> {
                val item = value as ChatItem
                if (kind == 0) fragment.gradientStartColor = item.colorRes else fragment.gradientEndColor = item.colorRes
                fragment.applyGradient()
            }
            2 -> {
                val item = value as ChatItem
                val textView = storyView.selectedView as? CustomTextView ?: return Unit
                val color = ContextCompat.getColor(fragment.requireContext(), item.colorRes)
                // A light colour takes dark text when it fills the text's background.
                val action = TextOverlayColorAction(
                    textView.id,
                    textView.internalSelectedColor,
                    ColorInfo(color, ColorUtils.calculateLuminance(color) > 0.5),
                )
                storyView.setStoryStateFromAction(action)
                storyView.actionSubject.onNext(action)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = (value as ResultWrapper<EditStoryState>).getContentIfNotHandled() ?: return Unit
                val state = content.storyState
                storyView.setStoryState(state)
                content.storyAction?.let { storyView.setStoryStateFromAction(it) }
                // The main actions show with no tool open; text shows its fonts, colours, options
                // and size, a gradient its colours and sliders.
                val text = state is AddTextState || state is TextEditingState
                binding.toolbarLayout.visibility = if (text || state is GradientStoryState) View.GONE else View.VISIBLE
                binding.leftPanel.visibility = if (text) View.VISIBLE else View.GONE
                binding.fontList.visibility = if (text) View.VISIBLE else View.GONE
                binding.rightPanel.visibility = if (text) View.VISIBLE else View.GONE
                binding.textSizeSlider.visibility = if (text) View.VISIBLE else View.GONE
                binding.bottomPanel.visibility = if (state is GradientStoryState) View.VISIBLE else View.GONE
            }
        }
        return Unit
    }
}
