package unnamed

/** The timeline's maintenance and empty rows: reload the feed. */
interface MaintenanceCallbacks {
    fun refreshTimeline()
}
