package unnamed

/** Asks the calendar screens to load their events again. */
object CalendarRefreshEvent
