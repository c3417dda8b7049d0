package unnamed

/** The free days of a 100% offer. */
data class SetFreeDaysEvent(val freeDays: Int?) : MessageEvent
