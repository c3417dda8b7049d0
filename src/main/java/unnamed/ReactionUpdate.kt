package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withReactionRemoved

/**
 * The reaction counts update that the post-comments socket handler (ViewModelEventHandler) hands to
 * PostCommentsViewModel.updateReaction(s): kinds 27 and 28 add [reaction] (own / another user's),
 * 29 and 24 remove it.
 */
class ReactionUpdate(
    private val reaction: String,
    private val kind: Int,
) : (PostReaction) -> PostReaction {
    override fun invoke(reactions: PostReaction): PostReaction =
        when (kind) {
            27, 28 -> reactions.withNewReaction(reaction)
            else -> reactions.withReactionRemoved(reaction)
        }
}
