package unnamed

/** One page of a member's followers, with the token of the next page (null on the last page). */
data class FollowersPage(val userId: String, val nextPageToken: String?, val items: List<*>)
