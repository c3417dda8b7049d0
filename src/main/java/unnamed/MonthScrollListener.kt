package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the calendar on the month its arrows chose: a drag across the months is taken here, so the
 * shown month and the month whose events are loaded stay the same.
 */
class MonthScrollListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
        e.actionMasked == MotionEvent.ACTION_MOVE
}
