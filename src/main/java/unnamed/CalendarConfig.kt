package unnamed

/**
 * The layouts a calendar's months are built from, as set on the calendar view.
 */
data class CalendarConfig(
    val dayViewResource: Int,
    val monthHeaderResource: Int,
    val monthFooterResource: Int,
    val monthViewClass: String?,
)
