package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction

/**
 * One image of the timeline gallery: the post or photo it shows, with its reactions, comment count,
 * the signed-in user's reaction and the tips it took.
 */
data class TimelinePost(
    val id: String,
    val reactions: PostReaction,
    val comments: PostComments,
    val reacted: String?,
    val totalTips: Double,
    val shortLink: String,
    val imageUrl: String,
    val isSelected: Boolean
)
