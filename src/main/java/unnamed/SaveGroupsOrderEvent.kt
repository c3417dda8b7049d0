package unnamed

/** Keep the groups in the order they were arranged. */
object SaveGroupsOrderEvent : BaseEvent()
