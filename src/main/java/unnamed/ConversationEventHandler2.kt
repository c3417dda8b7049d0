/*
 * Parses socket payloads into one event class per eventType and applies each event to the
 * conversations view model on the main thread. Handling goes from handleEvent, which only posts,
 * to handleOnMainThread, which casts the event to the class chosen in the constructor and updates
 * the matching conversation, the video-call state or the maintenance flags. Conversations are
 * found by partner uid and replaced with modified copies, not changed in place.
 */
package unnamed

import com.valvodor.loyalfanscreator.manager.socket.event.MessageSeenEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.FriendConnectionEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NewMessageEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.SystemMaintenanceEvent
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.google.gson.Gson

/**
 * eventType chooses both the class Gson parses into and the branch in handleEvent, so the two mappings
 * must agree: 0 is mute, 6 is maintenance.
 */
class ConversationEventHandler2(
    gson: Gson,
    val viewModel: ConversationsViewModel,
    val eventType: Int
) : JsonEventListener(
    gson,
    when (eventType) {
        1 -> BlockEvent::class.java
        2 -> NewMessageEvent::class.java
        3 -> MessageSeenEvent::class.java
        4 -> FriendConnectionEvent::class.java
        /**
         * Connect and disconnect share one payload class; only the branch in handleOnMainThread
         * tells them apart.
         */
        5 -> FriendConnectionEvent::class.java
        6 -> SystemMaintenanceEvent::class.java
        else -> MuteEvent::class.java
    }
) {
    override fun handleEvent(event: Any) {
        // socket.io calls back on its own thread; the view model's LiveData are set on the main one.
        viewModel.mainHandler.post { handleOnMainThread(event) }
    }

    // Each cast relies on the constructor's class mapping for the same eventType.
    private fun handleOnMainThread(event: Any) {
        with(viewModel) {
            when (eventType) {
                0 -> {
                    (event as MuteEvent).apply {
                        // A mute event is matched on toUser only; with no matching conversation it
                        // is dropped.
                        conversations.find { it.partner.uid == toUser }
                            ?.copy(mute = type == "mute")?.let { updated ->
                                replaceConversation(updated)
                            }
                    }
                }
                // Matching fromUser sets blocked, while the fallback on toUser sets the separate
                // block field, so the two directions of blocking stay distinct.
                1 -> {
                    (event as BlockEvent).apply {
                        conversations.find { it.partner.uid == fromUser }?.let { conversation ->
                            conversation.copy(blocked = type == "block")
                                .let { replaceConversation(it) }
                        } ?: let {
                            conversations.find { it.partner.uid == toUser }?.copy(block = type == "block")
                                ?.let { replaceConversation(it) }
                        }
                    }
                }
                2 -> {
                    (event as NewMessageEvent).apply {
                        // Preferences are read once and shared by both lookups below.
                        val pref = conversationPreferences

                        // see if there's an existing conversation
                        conversations.find { conv ->
                            conv.partner.uid == fromUser
                        }?.let { conversation ->
                            replaceConversation(
                                conversation.getUpdatedConversation(
                                    event,
                                    false,
                                    fromUser == pref.getLoggedInUserUuid()
                                )
                            )
                        } ?: let {
                            conversations.find { conv -> conv.partner.uid == toUser }
                                ?.let { conv ->
                                    replaceConversation(
                                        conv.getUpdatedConversation(
                                            event,
                                            false,
                                            fromUser == pref.getLoggedInUserUuid()
                                        )
                                    )
                                } ?: reloadConversations()

                        }
                        // notify observers that a new message arrived
                        newMessageEvents.update(true)
                    }
                }
                3 -> {
                    (event as MessageSeenEvent).apply {
                        // Only the partner's seen flag on the last message changes; if
                        // lastMessageDetails is null it stays null.
                        conversations.find { it.partner.uid == fromUser }?.let { conversation ->
                            replaceConversation(
                                conversation.copy(
                                    lastMessageDetails = conversation.lastMessageDetails?.copy(
                                        isSeenPartner = true
                                    )
                                )
                            )
                        }
                    }
                }
                4 -> {
                    //connect events
                    updatePartnerVideoCall(
                        (event as FriendConnectionEvent).userId,
                        true
                    )
                }
                5 -> {
                    //disconnect events
                    updatePartnerVideoCall(
                        (event as FriendConnectionEvent).userId,
                        false
                    )
                }
                else -> {
                    (event as SystemMaintenanceEvent).apply {
                        // Other system names leave the maintenance state untouched.
                        when (systemNotif.name) {
                            "hermes" -> {
                                // This name toggles messaging only, keeping the current stream
                                // setting from getMaintenance.
                                maintenanceEvents.update(
                                    getMaintenance().copy(messagesEnabled = systemNotif.state)
                                )
                            }
                            "interact" -> {
                                // This name turns messaging and streaming on or off together with
                                // one state value.
                                maintenanceEvents.update(
                                    getMaintenance().copy(
                                        messagesEnabled = systemNotif.state,
                                        streamEnabled = systemNotif.state
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
