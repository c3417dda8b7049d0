package unnamed

/** A user's new display name, as the conversation screen renames its partner with it. */
data class UserNameUpdate(val uid: String, val name: String)
