package unnamed

/**
 * A fan taken out of the group, kept so the screen can tell the user.
 */
data class RemovedFanInfo(val uid: String, val name: String)
