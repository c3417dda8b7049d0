package unnamed

/** Files handed to a message screen to attach (from the media cloud picker), with what they belong to. */
data class PendingItemsEvent(val items: List<*>, val owner: Any?)
