package unnamed

import com.valvodor.loyalfanscreator.R

/**
 * The small icon of each reaction type; null for a type the app has no icon for.
 */
object ReactionIconResolver {
    @JvmStatic
    fun resolveIcon(reaction: String?): Int? = when (reaction) {
        "no" -> R.drawable.ic_timeline_post_smiley_small
        "omg" -> R.drawable.ic_timeline_post_omg_small
        "wow" -> R.drawable.ic_timeline_post_wow_small
        "like" -> R.drawable.ic_timeline_post_like_small
        "love" -> R.drawable.ic_timeline_post_love_small
        "sorry" -> R.drawable.ic_timeline_post_sorry_small
        else -> null
    }
}
