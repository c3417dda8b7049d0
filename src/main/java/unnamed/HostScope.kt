package unnamed

import android.view.View

/**
 * Binds one day of the calendar to its view, which is inflated from the calendar's day layout.
 */
interface HostScope {
    fun bind(view: View, day: CalendarDay)
}
