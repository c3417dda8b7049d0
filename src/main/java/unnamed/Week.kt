package unnamed

import android.widget.LinearLayout

/**
 * One week row of a month: its seven day cells and the layout that holds them.
 */
class Week(val daySize: DaySize, val dayHolders: List<DayViewBinder>) {
    lateinit var weekContainer: LinearLayout
}
