package unnamed

/**
 * Margins around each month of the calendar, in pixels.
 */
data class CalendarLayoutInfo(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
