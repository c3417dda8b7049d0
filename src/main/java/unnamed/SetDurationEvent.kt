package unnamed

/** How long the offer stands, in days. */
data class SetDurationEvent(val duration: Int?) : MessageEvent
