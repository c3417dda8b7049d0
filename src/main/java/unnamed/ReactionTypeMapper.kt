package unnamed

import com.valvodor.loyalfanscreator.R

/**
 * Gives a reaction type its small icon; a type without one of its own gets the outlined like.
 */
class ReactionTypeMapper {
    fun toType(reaction: String?): Int =
        ReactionIconResolver.resolveIcon(reaction) ?: R.drawable.ic_like_outline_small
}
