package unnamed

import android.view.ViewGroup
import android.widget.TextView
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** Writes the weekday legend above each month, in the order of [daysOfWeek]. */
class MonthHeaderBinder(private val daysOfWeek: List<DayOfWeek>) : MonthSectionBinderImpl {
    override fun bind(container: SectionContainer, month: CalendarMonth2) {
        val legend = container.view as ViewGroup
        daysOfWeek.forEachIndexed { index, day ->
            (legend.getChildAt(index) as TextView).text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
    }
}
