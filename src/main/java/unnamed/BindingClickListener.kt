package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel

/**
 * A click on a screen's view, picked by kind with the values it captured: 7 and 8 play a comment's
 * gif (first the row's binding, second the comment), 21 saves the new highlight (first the cover
 * picker, second its binding) under the name typed.
 */
class BindingClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            21 -> {
                val fragment = first as SelectHighlightCoverFragment
                val binding = second as SelectHighlightCoverBinding
                val viewModel = fragment.getViewModel() as SelectHighlightCoverViewModel
                viewModel.updateState { it.isSaving = true }
                viewModel.updateState(ViewModelUpdateAction(21, viewModel, binding.titleInput.text.toString()))
            }
            7, 8 -> {
                // A comment gif's play (7 a reply row, 8 a comment row): the play icon goes and the gif plays over the still.
                val (play, player) = if (kind == 7) (first as ListItemCommentReplyBinding).let { it.playGifImageView to it.gifPlayerView }
                    else (first as ListItemTimelineCommentBinding).let { it.playGifImageView to it.gifPlayerView }
                play.visibility = View.GONE
                player.visibility = View.VISIBLE
                ImageLoader.loadImage(player, (second as PostComment).commentImage?.gif)
            }
            else -> throw IllegalArgumentException("BindingClickListener kind $kind")
        }
    }
}
