/*
 * Builds display text for release-form items from string resources, using the given Context.
 */
package unnamed

import android.content.Context

import com.valvodor.loyalfanscreator.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ReleaseFormStrings(private val context: Context) {

    fun getFileNotAcceptedText(): String {
        return context.getString(R.string.file_not_accepted_text)
    }

    fun getReleaseFormDetails(date: LocalDateTime, status: String): String {
        // The month name follows the default locale, and the day is zero-padded to two digits.
        val formattedDate = DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(date)

        // Only the exact, case-sensitive status "Pending" is replaced with localized text; any
        // other status is shown unchanged.
        val formattedStatus = if (status == "Pending")
            context.getString(R.string.received_status_text)
        else
            status

        return context.getString(R.string.release_form_item_details, formattedDate, formattedStatus)
    }

    fun getUploadingFailedText(): String {
        return context.getString(R.string.uploading_failed_text)
    }
}
