/*
 * Wraps a PostMediaBinding's root as a RecyclerView row and turns raw section keys into display
 * titles.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R

class SectionHeaderViewHolder(
    val binding: PostMediaBinding,
    clickListener: ScheduledEventsHandler
) :
    RecyclerView.ViewHolder(binding.root) {

    val clickListener: Function1<*, *> = clickListener

    /**
     * A null or empty title gives an empty string. The key friends shows the localized
     * calendar_followers text. Any other key is shown with its first character uppercased, so
     * public becomes Public.
     */
    fun formatSectionTitle(title: String?): String {
        if (title == null || title.isEmpty()) return ""

        // Handle specific cases
        when (title) {
            "friends" -> {
                val followersText = ResourceUtils.getString(
                    itemView, R.string.calendar_followers
                )
                return followersText.replaceFirstChar { it.uppercaseChar() }
            }
        }

        return title.replaceFirstChar { it.uppercaseChar() }
    }
}
