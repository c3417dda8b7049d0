package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R

class PostGifViewHolder(val binding: PostMediaBinding, val listener: ScheduledEventsHandler) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null or empty gives ""; "friends" becomes the localized calendar_followers string
     * capitalized; e.g. "public" gives "Public".
     */
    fun capitalizeFirst(str: String?): String {
        if (str != null && str.length != 0) {
            if (str == "friends") {
                val str2: String = ResourceUtils.getString(itemView, R.string.calendar_followers)
                return if (str2.length > 0) Character.toUpperCase(str2[0]) + str2.substring(1) else str2
            }
            if (str.length > 0) {
                return Character.toUpperCase(str[0]) + str.substring(1)
            }
            return str
        }
        return ""
    }
}
