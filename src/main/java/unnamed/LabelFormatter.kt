/*
 * Turns discounts, result counts, role codes and date-times into display text, using the context's
 * string and plural resources for everything except the date.
 */
package unnamed

import android.content.Context

import com.valvodor.loyalfanscreator.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LabelFormatter(val context: Context) {

    fun getDiscountText(discount: Int): String {
        return context.getString(R.string.discount_percentage_text, discount)
    }

    fun getResultsCountText(count: Int): String {
        // count is passed twice: once to choose the plural form, and once as the format argument.
        return context.resources.getQuantityString(R.plurals.results_count, count, count)
    }

    fun getRoleLabel(role: String): String? {
        // Only these exact uppercase codes match; any other value, including lowercase forms,
        // gives null.
        return when (role) {
            "FOLLOWER" -> context.getString(R.string.followers_text)
            "SUBSCRIBER" -> context.getString(R.string.subscribers_text)
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun formatDateTime(dateTime: LocalDateTime?): String? {
            // A null dateTime gives null. The pattern is built on each call and uses the default
            // locale for the month name.
            return dateTime?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm"))
        }
    }
}
