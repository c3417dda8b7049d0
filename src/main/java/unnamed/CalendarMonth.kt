/*
 * Builds the day grid for one month. It counts the month's days plus inDays leading and outDays
 * trailing padding days, starts the grid inDays before the 1st, and splits the consecutive dates
 * into rows of seven, tagging each date as belonging to this, the previous or the next month.
 */
package unnamed

import java.time.LocalDate
import java.time.YearMonth

class CalendarMonth(
    val month: YearMonth,
    val inDays: Int,
    val outDays: Int,
) {
    val firstGridDate: LocalDate
    val previousMonth: YearMonth
    val nextMonth: YearMonth
    val weeks: CalendarMonth2

    init {
        // For a 30-day month with inDays 3 and outDays 2 this is 35, giving five full rows; a
        // count that is not a multiple of seven leaves a shorter last row.
        val count = month.lengthOfMonth() + inDays + outDays
        firstGridDate = month.atDay(1).minusDays(inDays.toLong())
        // Day offsets from firstGridDate, split into rows of seven
        val headers = (0 until count).chunked(7)

        previousMonth = month.minusMonths(1)
        nextMonth = month.plusMonths(1)

        weeks = CalendarMonth2(month, headers.mapTo(ArrayList()) { week ->
            week.map { offset ->
                val date = firstGridDate.plusDays(offset.toLong())
                // Padding wider than the adjacent month reaches a third month and throws.
                val type = when (YearMonth.from(date)) {
                    month -> DayPosition.MonthDate
                    previousMonth -> DayPosition.InDate
                    nextMonth -> DayPosition.OutDate
                    else -> error("Invalid date: $date in month: $month")
                }
                CalendarDay(
                    date = date,
                    position = type,
                    isPostEvent = false,
                    isMessageEvent = false,
                    isVideoEvent = false,
                    isAudioStoreEvent = false,
                    isImageBundle = false,
                )
            }
        })
    }

    /**
     * Equality and hash use only the three constructor values, since the grid is derived from
     * them.
     */
    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + inDays
        result = 31 * result + outDays
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is CalendarMonth
                && month == other.month
                && inDays == other.inDays
                && outDays == other.outDays)
    }

    override fun toString(): String = "MonthData(month=$month, inDays=$inDays, outDays=$outDays)"
}
