package unnamed

import android.view.Gravity
import android.view.View
import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel

/**
 * The story editor's edit buttons; [kind] picks the button: 0 the selected text's alignment (start,
 * centre, end in turn), 1 the stickers and emoji sheet, 2 the selected text's background, 3 the
 * add-on (a video for the selected sticker), 4 redo, 5 undo.
 */
class ToolbarClickListener(val fragment: StoryStyleFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        val storyView = binding.storyView
        val viewModel = fragment.viewModel as CreateStoryViewModel
        when (kind) {
            0 -> {
                val textView = storyView.selectedView as? CustomTextView ?: return
                val current = textView.internalTextAlignment
                val next = when (current) {
                    Gravity.START -> Gravity.CENTER
                    Gravity.CENTER -> Gravity.END
                    else -> Gravity.START
                }
                val action = TextAlignmentAction(textView.id, current, next)
                storyView.setStoryStateFromAction(action)
                storyView.actionSubject.onNext(action)
            }
            1 -> EmojiStickersBottomSheet().show(fragment.childFragmentManager, "EmojiStickersBottomSheet")
            2 -> {
                val textView = storyView.selectedView as? CustomTextView ?: return
                val action = TextBackgroundColorAction(textView.id)
                storyView.setStoryStateFromAction(action)
                storyView.actionSubject.onNext(action)
            }
            // The add-on picker for the selected sticker; the sticker's video is the one it marks as chosen.
            3 -> {
                val sticker = storyView.selectedView as? StickerCustomImageView ?: return
                SelectFromVideoStoreDialogFragment().apply {
                    arguments = android.os.Bundle().apply { putString("selected.video.id.key", sticker.selectedVideoId) }
                }.show(fragment.childFragmentManager, "SelectFromVideoStoreDialogFragment")
            }
            else -> {
                // Undo replays the last edit from the undo history and moves it to the redo
                // history; redo does the reverse. A replay toggles the edit, so one action serves
                // both ways.
                val cache = viewModel.cache
                val from = if (kind == 4) cache.redoStack else cache.undoStack
                val to = if (kind == 4) cache.undoStack else cache.redoStack
                val action = from.pollFirst() as StoryAction? ?: return
                to.push(action)
                viewModel.updateState(EmptyCollector(), action)
                viewModel.observeViewState(CreateStoryLambda(viewModel, 1))
            }
        }
    }
}
