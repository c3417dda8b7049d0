package unnamed

/** The creator's fan lists the conversations can be filtered by (one tab a list). */
data class UserGroupFilterState(val userLists: List<Any?>)
