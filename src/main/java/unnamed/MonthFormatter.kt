package unnamed

import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The calendar's month title, such as "December 2026", in the device's language. */
object MonthFormatter {
    @JvmStatic
    fun format(month: YearMonth): String = DateTimeFormatter.ofPattern("MMMM yyyy").format(month)
}
