package unnamed

/** The name typed for a new group. */
data class SearchQueryEvent(val query: String) : UserEvent()
