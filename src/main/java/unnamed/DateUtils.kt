package unnamed

import android.content.Context
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Dates as the video store's cards show them. */
object DateUtils {

    /** The day of [date] in the medium style of the context's locale, such as "Dec 14, 2026". */
    fun formatDate(context: Context, date: LocalDateTime): String =
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(context.resources.configuration.locales[0]))
}
