package unnamed

import android.view.View
import android.widget.TextView
import com.valvodor.loyalfanscreator.R

/**
 * Shows a day of the calendar: its number (faded outside the month shown) and a dot for the posts
 * and one for the messages scheduled on it; a tap opens that day's events.
 */
class DayBinder(private val fragment: CalendarFragment) : HostScope {
    override fun bind(view: View, day: CalendarDay) {
        val inMonth = day.position == DayPosition.MonthDate
        view.findViewById<TextView>(R.id.dayText)!!.apply {
            text = day.date.dayOfMonth.toString()
            alpha = if (inMonth) 1f else 0.3f
        }
        val hasPost = day.isPostEvent || day.isVideoEvent || day.isAudioStoreEvent || day.isImageBundle
        view.findViewById<View>(R.id.postDot)!!.visibility = if (inMonth && hasPost) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.messageDot)!!.visibility =
            if (inMonth && day.isMessageEvent) View.VISIBLE else View.INVISIBLE
        // A tap opens the day's events.
        view.setOnClickListener(ViewClickDispatcher(9, fragment, day))
    }
}
