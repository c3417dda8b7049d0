package unnamed

import android.view.View

/**
 * One day cell of a month: its view and the day last bound to it.
 */
class DayViewBinder(val config: DayConfig) {

    lateinit var dayView: View

    var data: CalendarDay? = null

    fun bind(day: CalendarDay) {
        data = day
        config.dayBinder.bind(dayView, day)
    }
}
