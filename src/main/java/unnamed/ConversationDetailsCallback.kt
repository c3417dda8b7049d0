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
                    // A database failure is only logged, so the message still reaches the
                    // in-memory list below.
                    val msg = Message.fromMessageResponse(
                        (p1 as MessageResponse),
                        blockSession.currentUserId(),
                        partnerSlugSafe
                    )
                    subscribe(
                        conversationRepository.insertMessage(msg),
                        {},
                        { Logger.tree.w(it) })
                    messageList.add(msg)
                    // Merging runs after the add so the new message is part of the merged list.
                    mergeMessages(messageList)
                }
                1 -> loadProfile()
                // Refetches only on true; false does nothing.
                2 -> if (p1 as Boolean) {
                    fetchConversation()
                }
                3 -> partner = p1 as User
                4 -> {
                    val updateName = p1 as UserNameUpdate
                    val uid = updateName.uid
                    val name = updateName.name
                    with(conversation) {
                        // Renames only when a conversation is loaded and the update's uid matches
                        // its partner; other updates are ignored.
                        if (this != null && partner.uid == uid) {
                            partner.name = name
                            conversation = this
                        }
                    }
                }
                5 -> {
                    pendingActionSubject.update(true)
                    addSubscription(
                        socketEmitter.emit(
                            LiveEventRequest(
                                MessageSeenEvent::class.java,
                                MessageSeenEvent(partnerUid),
                                "private-message-seen"
                            )
                        )
                    )
                    reactionSubject.update(0)
                    messageCache.subject.onNext(true)
                }
                else -> {
                    val system = p1 as SystemStatus
                    Logger.tree.info("CheckSystemStatus: $system")
                    // Maintenance is written only when interact is down, so both flags passed are
                    // false: with isInteractRunning=false the copy gets (false, false) whatever
                    // isHermesRunning is.
                    if (!system.isInteractRunning) {
                        maintenanceStore.update(
                            maintenance.copy(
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
