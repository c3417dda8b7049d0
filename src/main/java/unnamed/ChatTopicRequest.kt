package unnamed

/**
 * One socket event to send: the event's class, the event itself and the socket topic it goes out on
 * (SocketManager.emit takes the three in this order).
 */
data class ChatTopicRequest(val target: Class<*>, val payload: Any, val name: String)

/** The go-live screens build the same request under this name. */
typealias LiveEventRequest = ChatTopicRequest
