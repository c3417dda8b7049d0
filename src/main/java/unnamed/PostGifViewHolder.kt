/*
 * Holds a post media row binding and turns a privacy rule string into a capitalised label.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R

class PostGifViewHolder(val binding: PostMediaBinding, val listener: ScheduledEventsHandler) : RecyclerView.ViewHolder(binding.root) {
    fun capitalizeFirst(privacyRule: String?): String {
        if (privacyRule != null && privacyRule.length != 0) {
            // "friends" is shown as the calendar_followers string instead; other values are
            // capitalised as given, e.g. "public" becomes "Public", and null or empty gives "".
            if (privacyRule == "friends") {
                val followersLabel: String = ResourceUtils.getString(itemView, R.string.calendar_followers)
                return if (followersLabel.length > 0) Character.toUpperCase(followersLabel[0]) + followersLabel.substring(1) else followersLabel
            }
            if (privacyRule.length > 0) {
                return Character.toUpperCase(privacyRule[0]) + privacyRule.substring(1)
            }
            return privacyRule
        }
        return ""
    }
}
