package unnamed

/** A group was dragged from one position to another. */
data class MoveGroupEvent(val from: Int, val to: Int) : BaseEvent()
