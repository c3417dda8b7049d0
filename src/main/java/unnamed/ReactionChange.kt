package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged

/**
 * The reaction counts update of a "modify" comment event (ViewModelEventHandler): one count moves
 * from [oldReaction] to [newReaction]; kind 3 is the signed-in user's own reaction, 4 another user's.
 * PostUpdateFunction's kinds 2/3 carry the same body over untyped values.
 */
class ReactionChange(
    private val newReaction: String,
    private val oldReaction: String,
    private val kind: Int,
) : (PostReaction) -> PostReaction {
    override fun invoke(reactions: PostReaction): PostReaction =
        reactions.withReactionChanged(newReaction, oldReaction)
}
