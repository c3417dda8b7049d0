/*
 * Turns socket callbacks into connection-state updates and event-bus events, with listenerFor
 * choosing the role: 0 connect, 1 disconnect, 2 connect error, 3 video-call messages, any other
 * value notification messages. The connection roles set socketManager.connectionState and push the
 * same state to connectionStateFlow. The message roles read args[0] as a JSONObject, pick a bus
 * name from its keys and dispatch a SocketEvent carrying the whole JSON text. A null first
 * argument dispatches nothing.
 */
package unnamed

import org.json.JSONObject

/**
 * listenerFor is fixed at construction, so one instance handles a single role; values outside 0 to
 * 3, negatives included, all take the notification branch.
 */
class SocketEventListener(@JvmField val socketManager: SocketManager, @JvmField val listenerFor: Int) : VarargListener {
    override fun call(vararg args: Any?) {
        when (listenerFor) {
            0    -> {
                AppLogger.info("---> on socket Connected")
                val state = ConnectionState.CONNECTED
                // The field is written before the flow emits, so a subscriber that reads
                // connectionState on emission sees the new value.
                socketManager.connectionState = state
                socketManager.connectionStateFlow.onNext(state)
            }
            1    -> {
                // args[0] is read without a size check, so the emitter must pass at least one
                // argument.
                AppLogger.info("---> on socket Disconnected: ${args[0]}")
                val state = ConnectionState.DISCONNECTED
                socketManager.connectionState = state
                socketManager.connectionStateFlow.onNext(state)
            }
            2    -> {
                AppLogger.info("---> on socket Connect Error: ${args[0]}")
                // A connect error yields the same DISCONNECTED state as a disconnect, so
                // subscribers cannot tell the two apart by state.
                val state = ConnectionState.DISCONNECTED
                socketManager.connectionState = state
                socketManager.connectionStateFlow.onNext(state)
            }
            3    -> {
                AppLogger.info("---> video call socket event: $args")
                args[0]?.let {
                    // A first argument that is not a JSONObject makes this cast throw
                    // ClassCastException.
                    it as JSONObject
                    if (it.has("type")) {
                        // The raw JSON value is compared with equals, so only string values equal
                        // to these literals match; for example type "call" becomes
                        // video-call-waiting.
                        when (val type = it["type"]) {
                            "call"                -> {
                                socketManager.eventBus.dispatch(
                                    SocketEvent(
                                        "video-call-waiting",
                                        args[0].toString()
                                    )
                                )
                            }
                            "accepted"            -> {
                                socketManager.eventBus.dispatch(
                                    SocketEvent(
                                        "video-call-accepted",
                                        args[0].toString()
                                    )
                                )
                            }
                            "video-call-declined" -> {
                                // A decline and a call-stop both map to the same video-call-stop
                                // bus event.
                                socketManager.eventBus.dispatch(
                                    SocketEvent(
                                        "video-call-stop",
                                        args[0].toString()
                                    )
                                )
                            }
                            "call-stop"           -> {
                                socketManager.eventBus.dispatch(
                                    SocketEvent(
                                        "video-call-stop",
                                        args[0].toString()
                                    )
                                )
                            }
                            "video-ready"         -> {
                                socketManager.eventBus.dispatch(
                                    SocketEvent(
                                        "video-call-ready",
                                        args[0].toString()
                                    )
                                )
                            }
                            else                  -> {
                                // Unknown types are only logged; a message with no type key is
                                // dropped without a log.
                                AppLogger.info("videoCall: video call type not handled: $type")
                            }
                        }
                    }
                }
            }
            else -> {
                AppLogger.info("---> notification socket event: ${args[0]}")
                // Every branch below sends the full JSON text as payload, not a single field.
                args[0]?.let {
                    it as JSONObject
                    // Checks run in order and the first match wins: a message with foreign, object
                    // and type poll-vote dispatches notifications_post, not the poll event.
                    if (it.has("foreign") && it.has("object")) {
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "notifications_post",
                                args[0].toString()
                            )
                        )
                    } else if (it.has("tip_value")) {
                        // Any message with tip_value lands here, whatever its type field says.
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "notifications_live_tip",
                                args[0].toString()
                            )
                        )
                    } else if (it.has("type") && it["type"] == "tip-on-object") {
                        // has guards each lookup because JSONObject.get throws when the key is
                        // absent.
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "notifications_tip_on_object",
                                args[0].toString()
                            )
                        )
                    } else if (it.has("type") && it["type"] == "poll-vote") {
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "notifications_post_poll_vote",
                                args[0].toString()
                            )
                        )
                    } else if (it.has("type") && it["type"] == "notifications_counter") {
                        // The incoming type notifications_counter is renamed to
                        // notifications_notifications_counter_changed on the bus.
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "notifications_notifications_counter_changed",
                                args[0].toString()
                            )
                        )
                    } else if (it.has("type") && it["type"] == "system_maintenance") {
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "notifications_system_maintenance",
                                args[0].toString()
                            )
                        )
                    } else if (it.has("type") && it["type"] == "battlecams-available") {
                        // Unlike most notification events, this one and
                        // message-automation-status-update keep their type string unchanged as the
                        // bus name.
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "battlecams-available",
                                args[0].toString()
                            )
                        )
                    } else if (
                        it.has("type") && it["type"] == "message-automation-status-update"
                    ) {
                        socketManager.eventBus.dispatch(
                            SocketEvent(
                                "message-automation-status-update",
                                args[0].toString()
                            )
                        )
                    } else {
                        // Fallback for every other payload, including ones with no type key or an
                        // unlisted type.
                        socketManager.eventBus.dispatch(
                            SocketEvent("notifications", args[0].toString())
                        )
                    }
                }
            }
        }
    }
}
