/*
 * Binds one notifications row as a reaction entry by hiding the message text, showing the reaction
 * views and filling them from a reaction key. The same keys ("like", "love", "no", "wow", "omg",
 * "sorry") select the icon, the label colour and the label text, and a null or unknown key falls
 * back to a default for each of the three. getReactionIconRes sits in the companion so it can be
 * called without a holder, and getReactionMessage picks a message string from a content type
 * rather than a reaction.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R

class ReactionViewHolder(val binding: ListItemNotificationBinding, val reactionsWallFragment: NotificationsFragment) :
    RecyclerView.ViewHolder(binding.root)
{
    fun bindReaction(reaction: String?)
    {
        binding.message.visibility = View.GONE

        binding.reactionLayout.visibility = View.VISIBLE
        binding.reactionImage.visibility = View.VISIBLE
        binding.reactionImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // The background and colour filter are reset here because the holder is recycled, so
        // nothing set on it for an earlier row carries over; the zero colour filter is fully
        // transparent.
        binding.reactionImage.setBackgroundResource(0)
        binding.reactionImage.setColorFilter(0)
        binding.reactionImage.setImageResource(getReactionIconRes(reaction))

        // The small icon and the large reaction image both show the same drawable for the key.
        binding.icon.setImageResource(getReactionIconRes(reaction))

        // "sorry", "wow" and "omg" share one colour, and a null or unknown key gives black_lf.
        val color = when(reaction)
        {
            "sorry" -> ContextCompat.getColor(itemView.context, R.color.timeline_wow)
            "love" -> ContextCompat.getColor(itemView.context, R.color.red_lf)
            "like" -> ContextCompat.getColor(itemView.context, R.color.timeline_like)
            "wow" -> ContextCompat.getColor(itemView.context, R.color.timeline_wow)
            "omg" -> ContextCompat.getColor(itemView.context, R.color.timeline_wow)
            "no" -> ContextCompat.getColor(itemView.context, R.color.timeline_smile)
            else -> ContextCompat.getColor(itemView.context, R.color.black_lf)
        }

        binding.reactionType.setTextColor(color)
        // A null or unknown key falls back to the timeline_comment_like string rather than a
        // reaction string.
        binding.reactionType.text = when(reaction)
        {
            "sorry" -> itemView.context.getString(R.string.notifications_reaction_sorry)
            "love" -> itemView.context.getString(R.string.notifications_reaction_love)
            "like" -> itemView.context.getString(R.string.notifications_reaction_like)
            "wow" -> itemView.context.getString(R.string.notifications_reaction_wow)
            "omg" -> itemView.context.getString(R.string.notifications_reaction_omg)
            "no" -> itemView.context.getString(R.string.notifications_reaction_no)
            else -> itemView.context.getString(R.string.timeline_comment_like)
        }
    }

    /**
     * "posts" and "photos" each get their own message, and any other type, null included, gets the
     * comment message.
     */
    fun getReactionMessage(type: String?): String = itemView.context.getString(when(type)
    {
        "posts" -> R.string.notifications_message_reactions_post
        "photos" -> R.string.notifications_message_reactions_photo
        else -> R.string.notifications_message_reactions_comment
    })

    companion object
    {
        // A null or unknown key returns the outline like icon.
        fun getReactionIconRes(reaction: String?): Int = when(reaction)
        {
            "like" -> R.drawable.ic_timeline_post_like_small
            "love" -> R.drawable.ic_timeline_post_love_small
            "no" -> R.drawable.ic_timeline_post_smiley_small
            "wow" -> R.drawable.ic_timeline_post_wow_small
            "omg" -> R.drawable.ic_timeline_post_omg_small
            "sorry" -> R.drawable.ic_timeline_post_sorry_small
            else -> R.drawable.ic_like_outline_small
        }
    }
}
