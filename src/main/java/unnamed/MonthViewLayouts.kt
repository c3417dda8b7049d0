package unnamed

import android.view.ViewGroup

object MonthViewLayouts {
    /**
     * The month fills the calendar in each direction the day size lets the parent decide, and
     * wraps its content otherwise; the month margins go around it.
     */
    fun applyMonthSize(daySize: DaySize, margins: CalendarLayoutInfo, monthView: ViewGroup) {
        val width = if (daySize.parentDecidesWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (daySize.parentDecidesHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        monthView.layoutParams = ViewGroup.MarginLayoutParams(width, height).apply {
            marginStart = margins.start
            topMargin = margins.top
            marginEnd = margins.end
            bottomMargin = margins.bottom
        }
    }
}
