package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R

/** A scheduled image post in a day's events; a tap hands the event to [callback] (ScheduledEventsHandler mode 1). */
class TitleViewHolder(
    val binding: PostMediaItemBinding,
    val callback: ScheduledEventsHandler,
) : RecyclerView.ViewHolder(binding.root) {

    /** The post's audience as its header shows it: "friends" as calendar_followers, else capitalized. */
    fun formatTitle(title: String?): String {
        if (title.isNullOrEmpty()) {
            return ""
        }
        if (title == "friends") {
            return ResourceUtils.getString(itemView, R.string.calendar_followers).replaceFirstChar {
                it.uppercaseChar()
            }
        }
        return title.replaceFirstChar { it.uppercaseChar() }
    }
}
