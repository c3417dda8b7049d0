/*
 * Applies socket events to the open conversation held by a ConversationDetailsViewModel. Each
 * instance serves one eventType: the constructor's selector fixes the class given to the
 * JsonEventListener base, and handleOnMainThread switches on the same value and casts the event to
 * that class. The branches read and change shared view model state, mainly messageList, messages,
 * the current conversation and disposables. Message changes are written back by passing
 * saveMessage results to subscribeTo. One typingTimeout Runnable per instance lets repeated typing
 * events restart a single pending reset instead of queuing several.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.manager.socket.event.MessageSeenEvent
import com.valvodor.loyalfanscreator.manager.socket.event.TypingEvent
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableMessages
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.FriendConnectionEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MessageDeleteEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MessageEditEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NewMessageEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NotificationEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.PrivateMessageReactionEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.SystemMaintenanceEvent
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import com.google.gson.Gson
import java.util.Date
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

// eventType picks both the event class parsed from JSON and the branch that handles it
class ConversationEventHandler3(gson: Gson?, val viewModel: ConversationDetailsViewModel, val eventType: Int) : JsonEventListener(gson, run {
    /**
     * Types 6 and 7 both parse FriendConnectionEvent and differ only in the online flag their
     * branches set. Type 0 falls to the else arm, PrivateMessageReactionEvent, and is handled by
     * branch 0 below. Type 11 is handled by the trailing else branch.
     */
    when (eventType) {
        1 -> NotificationEvent::class.java
        2 -> SystemMaintenanceEvent::class.java
        3 -> BlockEvent::class.java
        4 -> MuteEvent::class.java
        5 -> NewMessageEvent::class.java
        6 -> FriendConnectionEvent::class.java
        7 -> FriendConnectionEvent::class.java
        8 -> MessageSeenEvent::class.java
        9 -> TypingEvent::class.java
        10 -> MessageDeleteEvent::class.java
        11 -> MessageEditEvent::class.java
        else -> PrivateMessageReactionEvent::class.java
    }
}
) {
    // This is kept as one instance because Handler.removeCallbacks matches by identity. A new
    // lambda per event would leave the earlier timeout pending, and it would clear liveTyping
    // early.
    private val typingTimeout = Runnable { viewModel.liveTyping.setValue(false) }

    // Every branch casts the event without a type check, so it must be an instance of the class
    // chosen for eventType. Otherwise the posted block throws ClassCastException.
    override fun handleEvent(event: Any) {
        // Socket events arrive on the socket's thread; the view model's state is set on the main thread.
        viewModel.mainHandler.post { handleOnMainThread(event) }
    }

    private fun handleOnMainThread(event: Any) {
        when (eventType) {
            1 -> {
                val notificationEvent = event as NotificationEvent
                val disposables = viewModel.disposables
                // On "lcm-unlock" the matching message is replaced, not edited in place. It is
                // removed, copied with createdAt set to the current time and isLocked false,
                // passed to saveMessage, and appended at the end of messageList. With no matching
                // messageId nothing changes. Notification types other than the two handled here
                // are ignored.
                if (notificationEvent.type == "lcm-unlock") {
                    val messageRepository = viewModel.conversationRepository

                    val removingMessage =
                        viewModel.messageList.find { it.messageId == notificationEvent.messageId }
                    removingMessage?.let { message ->
                        viewModel.messageList.remove(message)

                        message.copy(createdAt = Date().time, isLocked = false).let { newMessage ->
                            viewModel.subscribeTo(viewModel.saveMessage(newMessage))

                            viewModel.messageList.add(newMessage)
                            viewModel.updateMessages(viewModel.messageList)
                        }
                    }
                } else if (notificationEvent.type == "messages-price") {
                    viewModel.getConversation()?.let {
                        it.messagePrice = notificationEvent.messagePricing
                        // messagePrice is changed on the conversation object in place before
                        // saving. The subscription is kept in disposables, and an error is only
                        // logged. With no current conversation nothing is saved.
                        val subscribe = viewModel.conversationRepository.saveConversation(it).observeOnMainThreadSingle()
                            .subscribe(ConversationDetailsConsumer(viewModel, 2)) { error -> AppLogger.instance.error(error) }
                        disposables.add(subscribe)
                    }
                }
            }
            2 -> {
                val systemEvent = event as SystemMaintenanceEvent
                val maintenanceStore = viewModel.maintenance
                AppLogger.instance.info("---> New system maintenance received: ${systemEvent.systemNotif.name} ${systemEvent.systemNotif.state}")
                // Only the names "hermes" and "interact" are acted on; any other name is logged
                // and ignored. Both copy currentMaintenance, so other flags are kept. "hermes"
                // sets messagesEnabled, and "interact" sets messagesEnabled and streamEnabled to
                // the same state.
                when (systemEvent.systemNotif.name) {
                    "hermes" -> {
                        maintenanceStore.setValue(viewModel.currentMaintenance().copy(messagesEnabled = systemEvent.systemNotif.state))
                    }
                    "interact" -> {
                        maintenanceStore.setValue(viewModel.currentMaintenance().copy(messagesEnabled = systemEvent.systemNotif.state, streamEnabled = systemEvent.systemNotif.state))
                    }
                }
            }
            3 -> {
                val blockEvent = event as BlockEvent
                viewModel.getConversation()?.let { conversation ->
                    if (conversation.partner.uid == blockEvent.fromUser) {
                        conversation.blocked = blockEvent.type == "block"
                        viewModel.setConversation(conversation)
                    } else if (conversation.partner.uid == blockEvent.toUser) {
                        conversation.block = blockEvent.type == "block"
                        viewModel.setConversation(conversation)
                    }
                }
            }
            4 -> {
                val muteEvent = event as MuteEvent
                viewModel.getConversation()?.let { conversation ->
                    if (muteEvent.toUser == conversation.partner.uid) {
                        conversation.mute = muteEvent.type == "mute"
                        viewModel.setConversation(conversation)
                    }
                }
            }
            5 -> {
                val subject = viewModel.unreadMessages
                val newMessageEvent = event as NewMessageEvent
                val partnerUid = viewModel.getConversation()?.partner?.uid
                // The message counts when the partner is either sender or receiver. With no
                // conversation, partnerUid is null, so the check passes only if fromUser or toUser
                // is null as well.
                if (partnerUid == newMessageEvent.fromUser || partnerUid == newMessageEvent.toUser) {
                    // A missing unread count starts from 0, so the first new message sets it to 1.
                    val count: Int = subject.getValue() ?: 0
                    subject.setValue(count + 1)
                    viewModel.refreshConversation()
                }
            }
            6 -> {
                val uid = (event as FriendConnectionEvent).userId
                viewModel.getConversation()?.let { conversation ->
                    if (uid == conversation.partner.uid) {
                        conversation.partner.isOnline = true
                        viewModel.setConversation(conversation)
                    }
                }
            }
            7 -> {
                val uid = (event as FriendConnectionEvent).userId
                viewModel.getConversation()?.let { conversation ->
                    if (uid == conversation.partner.uid) {
                        conversation.partner.isOnline = false
                        viewModel.setConversation(conversation)
                    }
                }
            }
            8 -> {
                val messageSeenEvent = event as MessageSeenEvent
                // Only a seen receipt sent by the partner triggers a refresh.
                if (viewModel.getConversation()?.partner?.uid == messageSeenEvent.fromUser) {
                    viewModel.refreshConversation()
                }
            }
            9 -> {
                val mainHandler = viewModel.mainHandler
                val typingEvent = event as TypingEvent
                val conversationUid = viewModel.getConversation()?.partner?.uid
                if (conversationUid == typingEvent.fromUser || conversationUid == typingEvent.toUser) {
                    viewModel.liveTyping.setValue(true)
                    // This clears only the pending typing timeout on the handler, so each
                    // typing event restarts the full 3000 ms window before TypingTimeout runs.
                    mainHandler.removeCallbacks(typingTimeout)
                    mainHandler.postDelayed(typingTimeout, 3000)
                }
            }
            10 -> {
                val disposables = viewModel.disposables
                val deleteEvent = event as MessageDeleteEvent
                val messageRepository = viewModel.conversationRepository
                // Both lookups run before the removal below, so replies are found by the deleted
                // message's id while it is still in the list.
                val removingMessage =
                    viewModel.messageList.find { it.messageId == deleteEvent.messageId }
                val replyMessages =
                    viewModel.messageList.filter { it.parentMessage?.messageId == deleteEvent.messageId }

                // When the deleted message is not in messageList, nothing is deleted and its
                // replies are left unchanged.
                removingMessage?.let { message ->
                    Single.fromCallable { viewModel.profileRepository.deleteMessage(message.messageId); true }.let {
                        viewModel.subscribeTo(it)
                    }
                    viewModel.messageList.remove(message)

                    replyMessages.forEach { item ->
                        val newParentMessage = item.parentMessage?.copy(isDeleted = true)
                        val newMessage = item.copy(parentMessage = newParentMessage)
                        viewModel.subscribeTo(viewModel.saveMessage(newMessage))

                        // Each reply keeps its position: it is saved and swapped in at its own
                        // index, and only its embedded parentMessage copy is marked isDeleted.
                        // updateMessages is then called once, after all replies are handled.
                        viewModel.messageList[viewModel.messageList.indexOfFirst { it.messageId == item.messageId }] = newMessage
                    }
                    viewModel.updateMessages(viewModel.messageList)
                }
            }
            0 -> {
                val reactionEvent = event as PrivateMessageReactionEvent
                val messageRepository = viewModel.conversationRepository
                // Reactions work on the messages holder, not on messageList. Its list is copied,
                // changed at one index and set as a new DisplayableMessages. An absent value gives
                // an empty list and index -1, so nothing changes.
                val pMData = viewModel.messages
                when (reactionEvent.reactionType) {
                    "add-reaction" -> {
                        // Adding needs a non-null reaction, while removing does not check it. A
                        // message whose messageReactions is null starts from an empty list.
                        reactionEvent.reaction?.let {
                            val mutableListOfPMessage = pMData.getValue()?.messages?.toMutableList() ?: mutableListOf()
                            val messageIndex = mutableListOfPMessage.indexOfFirst { message -> message.messageId == reactionEvent.messageId }
                            if (messageIndex != -1) {
                                val reactions = mutableListOfPMessage[messageIndex].messageReactions ?: mutableListOf()
                                val reaction = reactions.find { mr -> mr.reaction == reactionEvent.reaction }
                                // An existing reaction is incremented (count 2 becomes 3); a new
                                // one is appended with count 1 and myReaction false.
                                val messagesReactions = reaction?.let {
                                    reactions.map { mr ->
                                        if (mr.reaction == reactionEvent.reaction)
                                            mr.copy(reactionCounter = mr.reactionCounter + 1)
                                        else mr
                                    }
                                } ?: reactions.plus(MessageReactionsResult(reactionEvent.reaction ?: "", 1, false))
                                mutableListOfPMessage[messageIndex] = mutableListOfPMessage[messageIndex].copy(messageReactions = messagesReactions)

                                viewModel.subscribeTo(viewModel.saveMessage(mutableListOfPMessage[messageIndex]))
                                pMData.setValue(DisplayableMessages(mutableListOfPMessage))
                            }
                        }
                    }
                    "remove-reaction" -> {
                        val mutableListOfPMessage = pMData.getValue()?.messages?.toMutableList() ?: mutableListOf()
                        val messageIndex = mutableListOfPMessage.indexOfFirst { message -> message.messageId == reactionEvent.messageId }
                        if (messageIndex != -1) {
                            val reactions = mutableListOfPMessage[messageIndex].messageReactions ?: mutableListOf()
                            val reaction = reactions.find { mr -> mr.reaction == reactionEvent.reaction }
                            // The last instance (count 1) drops the entry; otherwise the count
                            // drops by one, so 3 becomes 2.
                            val messagesReactions = reaction?.let {
                                if (reaction.reactionCounter == 1)
                                    reactions.filter { mr -> mr.reaction != reaction.reaction }
                                else reactions.map { mr ->
                                    if (mr.reaction == reaction.reaction)
                                        mr.copy(reactionCounter = mr.reactionCounter - 1)
                                    else mr
                                }
                            } ?: reactions
                            // An unknown reaction leaves the list as it was, yet the message is
                            // still saved and the holder is set again.
                            mutableListOfPMessage[messageIndex] = mutableListOfPMessage[messageIndex].copy(messageReactions = messagesReactions)

                            viewModel.subscribeTo(viewModel.saveMessage(mutableListOfPMessage[messageIndex]))
                            pMData.setValue(DisplayableMessages(mutableListOfPMessage))
                        }
                    }
                    else -> {
                        AppLogger.instance.error("Message reaction event received with unknown or invalid reaction type: ${reactionEvent.reactionType}")
                    }
                }
            }
            else -> {
                val editEvent = event as MessageEditEvent
                // The edit id is matched against both messageId and mId. The first match is
                // dropped from messageList, and the message is fetched again with
                // clipboardHelper.getMessage using partnerUid and the stored messageId, then
                // handed to ConversationDetailsCallback. With no match, nothing is fetched.
                viewModel.messageList.firstOrNull { it.messageId == editEvent.messageId || it.messageId == editEvent.mId }?.let { message ->
                    viewModel.messageList.remove(message)
                    viewModel.subscribeWithValue(
                        viewModel.clipboardHelper.getMessage(viewModel.partnerUid, message.messageId)
                            .map { it.message },
                        ConversationDetailsCallback(viewModel, 0)
                    )
                }
            }
        }
    }
}
