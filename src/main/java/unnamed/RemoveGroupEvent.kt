package unnamed

/** A group was deleted. */
data class RemoveGroupEvent(val groupId: Int) : UserEvent()
