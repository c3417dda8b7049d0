/*
 * Holds one socket event, its name and an optional string payload.
 */
package unnamed

data class SocketEvent(
    val eventName: String,
    val params: String?
)
