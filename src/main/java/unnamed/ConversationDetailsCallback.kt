/*
 * Handles values delivered to a conversation-details view model, with caseId choosing what p1
 * means. Cases 0 to 5 cover a received message, a profile reload, a refresh flag, the current
 * user, a partner rename and marking the conversation seen. Any other caseId treats p1 as a system
 * status. Each case casts p1 to its own type, so a mismatched value throws ClassCastException.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.model.response.SystemStatus
import com.valvodor.loyalfanscreator.manager.socket.event.MessageSeenEvent
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel

/**
 * Callbacks for [ConversationDetailsViewModel], selected by [caseId].
 */
class ConversationDetailsCallback(
    private val viewModel: ConversationDetailsViewModel,
    private val caseId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(viewModel) {
            when (caseId) {
                0 -> {
                    // The message is added to messageList and pushed to the UI at once, without
                    // waiting for the save. The save runs through subscribeWithResult, and its
                    // errors are only logged.
                    val msg = Message.fromMessageResponse(
                        (p1 as MessageResponse),
                        authRepository.session.loggedInUserUuid,
                        partnerSlugSafe
                    )
                    subscribeWithResult(
                        saveMessage(msg),
                        {},
                        { AppLogger.instance.error(it) })
                    messageList.add(msg)
                    updateMessages(messageList)
                }
                1 -> loadProfile()
                // A null or non-Boolean p1 throws here, and false does nothing.
                2 -> if (p1 as Boolean) {
                    refreshConversation()
                }
                3 -> user = p1 as User
                4 -> {
                    val updateName = p1 as UserNameUpdate
                    val uid = updateName.uid
                    val name = updateName.name
                    with(getConversation()) {
                        // Renames only when a conversation exists and its partner uid matches.
                        // setConversation is called with the same object to publish the change.
                        if (this != null && partner.uid == uid) {
                            partner.name = name
                            setConversation(this)
                        }
                    }
                }
                5 -> {
                    socketEmitter.emit(
                        MessageSeenEvent::class.java,
                        MessageSeenEvent(partnerUid),
                        "private-message-seen"
                    )
                    unreadMessages.setValue(0)
                    // The conversations list hears the conversation was read.
                    messageCache.events.tryEmit(true)
                }
                else -> {
                    val system = p1 as SystemStatus
                    AppLogger.instance.info("CheckSystemStatus: $system")
                    // Inside this branch isInteractRunning is false, so both copy arguments
                    // evaluate to false whatever isHermesRunning is.
                    if (!system.isInteractRunning) {
                        maintenance.setValue(
                            currentMaintenance().copy(
                                system.isInteractRunning && system.isHermesRunning,
                                system.isInteractRunning
                            )
                        )
                    }
                }
            }
        }
    }
}
