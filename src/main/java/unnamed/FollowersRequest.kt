package unnamed

/** A request for the followers (PM users) of one member, by the member's uid. */
data class FollowersRequest(val userId: String)
