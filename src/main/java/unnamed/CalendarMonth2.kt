/*
 * Holds one month as its YearMonth plus its days grouped into weeks. Equality is based on the
 * month and the two end days, the first day of the first week and the last day of the last week;
 * hashCode and toString read the same two days.
 */
package unnamed

import java.io.Serializable
import java.time.YearMonth

class CalendarMonth2(
    /**
     * Get the represented YearMonth.
     */
    val yearMonth: YearMonth,
    /**
     * Get the weeks of the month, each a list of days.
     */
    val weeks: ArrayList<List<CalendarDay>>,
) : Serializable {

    /**
     * Months with equal YearMonth and end days are equal even if the inner weeks differ. An empty
     * weeks list or an empty end week throws from first() or last().
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
                other?.let {
                    other.javaClass == this.javaClass &&
                            (other as CalendarMonth2).let {
                                this.yearMonth == it.yearMonth &&
                                        this.weeks.first().first() == it.weeks.first().first() &&
                                        this.weeks.last().last() == it.weeks.last().last()
                            }
                } == true

    override fun hashCode(): Int {
        var result = yearMonth.hashCode()
        result = 31 * result + weeks.first().first().hashCode()
        result = 31 * result + weeks.last().last().hashCode()
        return result
    }

    override fun toString(): String =
        "CalendarMonth { first = ${weeks.first().first()}, last = ${weeks.last().last()} } "
}
