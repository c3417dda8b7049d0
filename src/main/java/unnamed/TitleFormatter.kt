/*
 * View holder that formats titles: null or empty gives an empty string, and friends becomes the
 * calendar_followers string. The first character of every other result is uppercased.
 */
package unnamed

import com.valvodor.loyalfanscreator.R

class TitleFormatter(
    val binding: PostTextItemBinding,
    val openTrafficPidDialog: ScheduledEventsHandler,
) : TimelineViewHolder(binding.root) {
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
