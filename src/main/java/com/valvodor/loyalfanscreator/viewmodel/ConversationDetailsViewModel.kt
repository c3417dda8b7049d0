/*
 * Holds the state of one private conversation screen: the current conversation, a merged and
 * sorted message list, and event channels the view observes. Messages come in from the backend
 * through loadConversation, from socket channels subscribed in onFirstLoad, and from flows
 * collected in restoreState. updateMessages merges each batch into messageList, recomputes display
 * flags and publishes the result to messages. A tick once a minute reruns it with no new messages
 * so expiry countdowns stay current. Reactions are sent to the backend and stored, while the shown
 * and stored lists are edited at once. onFirstLoad and onStop must alternate, because both work on
 * the same twelve listener fields and the throttle subscription.
 */
package com.valvodor.loyalfanscreator.viewmodel

import android.os.Bundle
import android.os.Handler

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.model.body.MessageReactionBody
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableMessages
import com.valvodor.loyalfanscreator.socketcomlib.events.MessageDeleteEvent
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.MessageApi
import unnamed.MessageApi2
import unnamed.PrivateMessageSentModel
import unnamed.ReactionsHelper
import unnamed.ChatColor
import com.valvodor.loyalfanscreator.R
import kotlinx.coroutines.rx3.asObservable
import unnamed.ChatSession
import unnamed.ConnectionState
import unnamed.ConversationDetailsCallback
import unnamed.ConversationDetailsConsumer
import unnamed.ConversationDetailsLambda
import unnamed.ConversationDetailsMapper
import unnamed.ConversationEventHandler3
import unnamed.ConversationEvents
import unnamed.ConversationRepository
import unnamed.ConversationState
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.EventSubject
import unnamed.LoyalFansApi
import unnamed.MessagePriceFragment
import unnamed.MessagesResult
import unnamed.ObservableValue
import unnamed.PriceUpdateUseCase
import unnamed.FragmentNavigation
import androidx.lifecycle.SavedStateHandle
import unnamed.Scheduler2
import unnamed.SocketManager
import unnamed.ThemeResources
import unnamed.UserActionsListener
import unnamed.UserActionsRepository
import unnamed.UserNameUpdate
import unnamed.observeOnMainThread

/**
 * Several collaborators share a type, so each role comes from the member it is used through:
 * remoteSettings gives the socket connection state, socketEmitter sends delete events, and
 * authState and userSession each feed one event type into restoreState.
 */
class ConversationDetailsViewModel(
    val authRepository: UserActionsRepository,
    val conversationRepository: ConversationRepository,
    val profileRepository: ConversationState,
    val mainHandler: Handler,
    val appConfig: LoyalFansApi,
    val remoteSettings: SocketManager,
    val socketEmitter: SocketManager,
    val pusherChannels: EventBusRegistry,
    val messageCache: ConversationEvents,
    val mediaUploader: ChatSession,
    val notificationEvents: PriceUpdateUseCase,
    val activityProvider: AppNavigator,
    val userSession: ConversationEvents,
    val reactionRepository: MessageApi2,
    val mediaRepository: ConversationState,
    val savedState: SavedStateHandle,
    val socketStreams: Scheduler2,
    val chatColorProvider: ThemeResources,
    val authState: ConversationEvents,
    val analytics: ChatSession,
    val premiumSession: ReactionsHelper,
    val clipboardHelper: MessageApi,
    val reactionContext: ReactionsHelper,
    val repositoryProvider: ConversationRepository, gson: Gson) : BaseLFViewModel(), UserActionsListener {

    /**
     * Created in onFirstLoad and disposed and nulled in onStop. It is kept out of disposables so
     * onStop can end it while the other subscriptions keep running.
     */
    private var throttleSubscription: Disposable? = null
    var user: User? = null
    var pendingSlug: String? = null

    /**
     * Read through throttleFirst(1500 ms): the first emission in each 1.5 s window reaches
     * ConversationDetailsConsumer(this, 3), and later emissions in that window are dropped.
     */
    private val throttleSubject = EventSubject()

    /**
     * Typed as Any; restoreState sends the list of selected files through this channel.
     */
    private val _conversationEvent = EventChannel<Any>()
    val conversationEvent: EventChannel<Any> = _conversationEvent

    private val _actionEvent = EventChannel<Any>()
    val actionEvent: EventChannel<Any> = _actionEvent

    private val _priceEvent = EventChannel<Any>()
    val priceEvent: EventChannel<Any> = _priceEvent

    /**
     * Starts false, so observers get a value before any block state is known.
     */
    private val _blockUser = ObservableValue<Boolean>(false)
    val blockUser: ObservableValue<Boolean> = _blockUser

    private val _messageEvent = EventChannel<Any>()
    val messageEvent: EventChannel<Any> = _messageEvent

    /**
     * The single source for partnerUid, partnerSlug and partnerSlugSafe, which all give "" until a
     * conversation is set.
     */
    private val _conversation = ObservableValue<Conversation>()
    val conversationState: ObservableValue<Conversation> = _conversation

    private val _messages = ObservableValue<DisplayableMessages>()
    val messages: ObservableValue<DisplayableMessages> = _messages

    /**
     * The stored list that updateMessages rebuilds and sorts newest first. toggleReaction also
     * replaces entries in it in place.
     */
    var messageList: MutableList<Message> = ArrayList()

    /** Set once a reload of the conversation has come back. */
    val conversationLoaded = ObservableValue<Boolean>()

    private val _unreadMessages = ObservableValue<Int>()
    val unreadMessages: ObservableValue<Int> = _unreadMessages

    private val _liveTyping = ObservableValue<Boolean>()
    val liveTyping: ObservableValue<Boolean> = _liveTyping

    private val _maintenance = EventChannel<DisplayableMaintenance>()
    val maintenance: EventChannel<DisplayableMaintenance> = _maintenance

    private val _showFeedback = EventChannel<Boolean>()
    val showFeedback: EventChannel<Boolean> = _showFeedback

    /** The chat colour and background of this conversation, as its theme settings give them. */
    val chatColor = ObservableValue<ChatColor>()
    val chatBackground = ObservableValue<Int>()

    /**
     * Each handler gets the same gson and this view model and differs only by its number, 0 to 11,
     * each used once. The same instances must be passed to subscribe and unsubscribe so the bus
     * can match them.
     */
    private val blockListener = ConversationEventHandler3(gson, this, 3)
    private val muteListener = ConversationEventHandler3(gson, this, 4)
    private val messageListener = ConversationEventHandler3(gson, this, 5)
    private val friendConnectedListener = ConversationEventHandler3(gson, this, 6)
    private val friendDisconnectedListener = ConversationEventHandler3(gson, this, 7)
    private val messageSeenListener = ConversationEventHandler3(gson, this, 8)
    private val liveTypingListener = ConversationEventHandler3(gson, this, 9)
    private val deleteMessageListener = ConversationEventHandler3(gson, this, 10)
    private val editMessageListener = ConversationEventHandler3(gson, this, 11)
    private val reactionListener = ConversationEventHandler3(gson, this, 0)
    private val notificationListener = ConversationEventHandler3(gson, this, 1)
    private val maintenanceListener = ConversationEventHandler3(gson, this, 2)

    /**
     * Despite its name, this holds the subscription for the minute tick set up in init.
     */
    private var conversationLoadJob: Disposable? = null

    init {
        // Periodic tick, once a minute, delivered on the main thread: the messages' expiry
        // countdowns are worked out again.
        val interval = Observable.interval(1L, TimeUnit.MINUTES)
        conversationLoadJob?.dispose()
        conversationLoadJob = null
        val mainThreadInterval = interval.observeOn(AndroidSchedulers.mainThread())
        // Passing an empty list replaces no message, so each tick only recomputes expiresIn and
        // the display flags on the stored list and publishes it again. An error ends the ticking.
        val subscriber = mainThreadInterval.subscribe({ updateMessages(emptyList()) }, { })
        conversationLoadJob = subscriber
        // Kept in disposables with the view model's other subscriptions.
        disposables.add(subscriber)
    }

    /**
     * The conversation with the partner of [slug] from the backend: its messages are stored in the
     * Message table and read back from it (ConversationDetailsMapper), [mid] pages back from that
     * message.
     */
    fun loadConversation(slug: String, mid: String?): Observable<MessagesResult> =
        appConfig.getConversationDetails(slug, mid).toObservable()
            .flatMap { ConversationDetailsMapper(profileRepository, authRepository.session, conversationRepository, slug).apply(it) as Observable<MessagesResult> }

    /** Keeps a message in the Message table (a new, changed or unlocked one). */
    fun saveMessage(message: Message): Single<Boolean> = Single.fromCallable {
        // fromCallable defers the save until subscription. The result is true whenever
        // saveMessages returns, and an exception becomes the Single's error.
        profileRepository.saveMessages(listOf(message))
        true
    }

    /**
     * Uses partnerSlugSafe, so before a conversation is set the request goes out with an empty
     * slug. A null mid asks for the latest page, and the result reaches
     * ConversationDetailsConsumer(this, 4) on the main thread.
     */
    fun refreshConversation() {
        val slug = partnerSlugSafe
        val request = loadConversation(slug, null).observeOnMainThread()
        val subscriber = request.subscribe(ConversationDetailsConsumer(this, 4)) { AppLogger.instance.error(it) }
        disposables.add(subscriber)
    }

    /**
     * Nothing on this screen changes on this callback.
     */
    override fun onUserBlockChanged(user: DisplayableUser) {
    }

    /**
     * Applies only when the updated user is this conversation's partner. The four blockStatus
     * fields are skipped when blockStatus is null, but isBlock and block are always set. For
     * example, a user blocked only on messaging gives isBlock and block both true. setConversation
     * then republishes the same mutated object so observers see the change.
     */
    override fun onUserUpdated(user: DisplayableUser) {
        val conversation = getConversation()
        if (conversation != null && conversation.partner.uid == user.uid) {
            conversation.partner.blockStatus?.blockOnSocial = user.isBlockedOnSocial
            conversation.partner.blockStatus?.blockOnGeneral = user.isBlockedOnGeneral
            conversation.partner.blockStatus?.blockOnMessages = user.isBlockedOnMessaging
            conversation.partner.blockStatus?.blockOnLive = user.isBlockedOnLives
            conversation.partner.isBlock = user.isBlockedOnGeneral || user.isBlockedOnMessaging
            conversation.block = user.isBlockedOnMessaging || user.isBlockedOnGeneral
            setConversation(conversation)
        }
    }

    /**
     * Nothing on this screen changes when a user is removed.
     */
    override fun onUserRemoved(user: DisplayableUser) {
    }

    /**
     * Must be followed by onStop before it is called again. A second call would overwrite
     * throttleSubscription without disposing it and subscribe the same listeners twice.
     */
    override fun onFirstLoad() {
        throttleSubscription = throttleSubject
            .throttleFirst(1500L, TimeUnit.MILLISECONDS)
            .subscribe(ConversationDetailsConsumer(this, 3)) { AppLogger.instance.error(it) }
        // Only the status field of the system status response reaches
        // ConversationDetailsCallback(this, 6).
        subscribeWithValue(
            appConfig.getSystemStatus().map { it.status },
            ConversationDetailsCallback(this, 6))

        // These twelve channel names must match the names in onStop exactly, or a listener stays
        // registered.
        pusherChannels.run {
            subscribe("private-mute", muteListener)
            subscribe("private-block", blockListener)
            subscribe("private-message", messageListener)
            subscribe("friend-connected", friendConnectedListener)
            subscribe("friend-disconnected", friendDisconnectedListener)
            subscribe("private-message-seen", messageSeenListener)
            subscribe("private-live-typing", liveTypingListener)
            subscribe("private-delete-message", deleteMessageListener)
            subscribe("private-edit-message", editMessageListener)
            subscribe("private-message-reaction", reactionListener)
            subscribe("notifications", notificationListener)
            subscribe("notifications_system_maintenance", maintenanceListener)
        }
    }

    /** Runs once the screen's view is made (the base's onStart runs when the screen stops). */
    override fun restoreState(bundle: Bundle?) {

        // Missing keys give "" for both values, and these saved-state values are used below
        // instead of the conversation's partner.
        val partnerUid = savedState.get("cda.userIdBundle.key") as String? ?: ""
        val partnerSlug = savedState.get("cda.userSlugBundle.key") as String? ?: ""

        // ofType lets only PrivateMessageSentModel events through. The lambda is given the slug
        // from saved state.
        val authStateFlow = authState.events.asObservable().ofType(PrivateMessageSentModel::class.java)
        collectFlow(authStateFlow,
            ConversationDetailsLambda(partnerSlug, this))

        collectFlow(notificationEvents.events,
            ConversationDetailsCallback(this, 1))

        // A reconnected socket (after the first state) loads the conversation again.
        val connectionState = remoteSettings.connectionStateFlow
        // Every later state is delivered: true for CONNECTED and false for any other state.
        collectFlow(connectionState.skip(1).map { it == ConnectionState.CONNECTED },
            ConversationDetailsCallback(this, 2))

        collectFlow(authRepository.loadUserSession(),
            ConversationDetailsCallback(this, 3))

        val preferenceChanges = userSession.events.asObservable().ofType(UserNameUpdate::class.java)
        collectFlow(preferenceChanges,
            ConversationDetailsCallback(this, 4))

        // Reads partnerUid from the conversation, which is "" if none has been set yet.
        loadPartnerStatus()

        // Both socket streams get the partner uid from saved state. The trailing 1 and 2 tell the
        // two lambdas apart.
        collectFlow(socketStreams.primaryFlow,
            ConversationDetailsLambda(this, partnerUid, 1))

        collectFlow(socketStreams.secondaryFlow,
            ConversationDetailsLambda(this, partnerUid, 2))

        // The cast is unchecked. A missing key gives null, and then no files are sent.
        val selectedFiles = savedState.get("cda.selectedMediaCloudFiles.key") as ArrayList<Any>?
        if (selectedFiles != null) {
            // The selected files are handed to the composer only after a 100 ms timer fires.
            val timer = Single.timer(100L, TimeUnit.MILLISECONDS)
            // The whole list is sent as one value through _conversationEvent.
            subscribeWithValue(timer) { _conversationEvent.setValue(selectedFiles) }
        }

        // The feedback prompt: no setting of the app (ReactionsHelper's preferences) asks for it.
        _showFeedback.setValue(false)
    }

    /**
     * Ends only the throttle subscription and the twelve channel listeners. The flows collected in
     * restoreState and the minute tick are left running.
     */
    fun onStop() {
        throttleSubscription?.dispose()
        throttleSubscription = null

        pusherChannels.run {
            unsubscribe("private-mute", muteListener)
            unsubscribe("private-block", blockListener)
            unsubscribe("private-message", messageListener)
            unsubscribe("friend-connected", friendConnectedListener)
            unsubscribe("friend-disconnected", friendDisconnectedListener)
            unsubscribe("private-message-seen", messageSeenListener)
            unsubscribe("private-live-typing", liveTypingListener)
            unsubscribe("private-delete-message", deleteMessageListener)
            unsubscribe("private-edit-message", editMessageListener)
            unsubscribe("private-message-reaction", reactionListener)
            unsubscribe("notifications", notificationListener)
            unsubscribe("notifications_system_maintenance", maintenanceListener)
        }
    }

    /**
     * Gives the same result as partnerSlugSafe: "" when there is no conversation or the partner
     * has no slug.
     */
    val partnerSlug: String get() = getConversation()?.partner?.slug ?: ""

    /**
     * deleteOne is the inverse of deleteForEveryone. The uid is "" without a conversation. Only a
     * socket event is sent here, and neither message list is edited.
     */
    fun deleteMessage(deleteForEveryone: Boolean, message: Message) {
        val socketRequest = MessageDeleteEvent(
            partnerUid,
            messageId = message.messageId,
            ownMessage = message.own,
            deleteOne = !deleteForEveryone
        )
        socketEmitter.emit(MessageDeleteEvent::class.java, socketRequest, "private-delete-message")
    }

    fun getConversation(): Conversation? = _conversation.getValue()

    /**
     * Gives a new default DisplayableMaintenance on each call until a maintenance event has been
     * emitted.
     */
    fun currentMaintenance(): DisplayableMaintenance =
        _maintenance.getValue() ?: DisplayableMaintenance()

    val partnerUid: String get() = getConversation()?.partner?.uid ?: ""

    val partnerSlugSafe get() = getConversation()?.partner?.slug ?: ""

    /** Marks the conversation read with the partner; then the partner hears it was seen. */
    fun loadPartnerStatus() {
        val partnerUid = partnerUid
        val statusRequest = reactionRepository
            .markConversationAsRead(partnerUid)

        // The mark-as-read response reaches ConversationDetailsCallback(this, 5).
        subscribeWithValue(statusRequest,
            ConversationDetailsCallback(this, 5))
    }

    fun showMessagePrice(slug: String) {

        // Without a current activity nothing is shown. Otherwise the fragment gets the slug under
        // cma.partnerSlug.key and is added to contentContainer under its class name as tag.
        activityProvider.getActivity()?.let {
            val fragment = MessagePriceFragment()
            val bundle = Bundle()
            bundle.putString("cma.partnerSlug.key", slug)
            fragment.arguments = bundle

            FragmentNavigation.addFragment(
                it,
                R.id.contentContainer,
                fragment,
                false,
                "MessagePriceFragment"
            )
        }

    }

    fun setConversation(conversation: Conversation) {
        // Setting the same, mutated instance again still publishes it, which onUserUpdated relies
        // on.
        _conversation.setValue(conversation)
    }

    fun updateMessages(newMessages: List<Message>) {
        val merged = ArrayList<Message>()
        // Keep only stored messages that the new batch neither replaces nor confirms
        val remaining = ArrayList<Message>()
        for (existing in messageList) {
            // A stored message is dropped when a new one has the same messageId, or when the new
            // one's messageRequestId equals the stored messageId. For example, stored [A id 5, P
            // id r1] and new [B id 9, request r1] leave remaining [A].
            if (newMessages.none { it.messageId == existing.messageId || it.messageRequestId == existing.messageId }) {
                remaining.add(existing)
            }
        }
        merged.addAll(newMessages)
        merged.addAll(remaining)
        // Sorted by createdAt descending: index 0 is the newest message and the last index is the
        // oldest.
        messageList = merged.sortedWith(compareByDescending<Message> { it.createdAt }).toMutableList()

        // Walks from the oldest to the newest, so next (index i + 1) is the older neighbour, whose
        // flags are already final.
        for (i in messageList.size - 1 downTo 0) {
            val message = messageList[i]
            val expirationDate = message.expirationDate
            // Whole minutes from now to expiry, truncated: 90 min 30 s left gives 90, and an
            // expired message gives a negative value. A missing or MIN date gives null.
            message.expiresIn = if (expirationDate != null && expirationDate != LocalDateTime.MIN) {
                ChronoUnit.MINUTES.between(LocalDateTime.now(), expirationDate)
            } else {
                null
            }
            // The oldest message always shows its day header and time, and an own message counts
            // as seen when seenAt is after MIN.
            if (i == messageList.size - 1) {
                message.showDayHeader = true
                message.showTime = true
                if (message.own) {
                    message.isSeen = message.seenAt > LocalDateTime.MIN
                }
            } else {
                val next = messageList[i + 1]
                // Time is shown when the minute, the sender or the kind of the next message changes
                message.showTime = message.createdAt / 60000L != next.createdAt / 60000L ||
                    message.own != next.own || next.isMissedCall || next.isVideoCall
                // Moves the time from the older message to this newer one. For three messages from
                // one sender in one minute, only the newest ends up with showTime true.
                if (!message.showTime && next.showTime) {
                    message.showTime = true
                    next.showTime = false
                }
                // A header appears when this message's day bucket differs from its older
                // neighbour's.
                message.showDayHeader = message.createdAt / 86400000L != next.createdAt / 86400000L
                // For messages other than the oldest, isSeen is only ever raised to true here,
                // never cleared.
                if (message.own && message.seenAt > LocalDateTime.MIN) {
                    message.isSeen = true
                }
            }
        }
        // The published list is a copy, but it holds the same Message objects whose flags are
        // mutated above.
        _messages.setValue(DisplayableMessages(messageList.toList()))
    }

    fun toggleReaction(result: MessageReactionsResult, message: Message) {
        val partnerUid = partnerUid
        val api = appConfig
        // A true myReaction means the user removes the reaction and false means the user adds it.
        // The request part only sends the change and stores the message.
        val request = if (result.myReaction) {
            val reactions = message.messageReactions ?: emptyList()
            // A counter of 1 drops the entry, so [like 1 mine] becomes []. A higher count is
            // lowered by one with myReaction cleared, so like 3 becomes like 2.
            val newList: List<MessageReactionsResult> = if (result.reactionCounter == 1) {
                reactions.filter { it != result }
            } else {
                reactions.map {
                    if (it == result) it.copy(reactionCounter = it.reactionCounter - 1, myReaction = false)
                    else {
                        it
                    }
                }
            }
            val reaction = result.reaction
            val updatedMessage = message.copy(messageReactions = newList)
            val messageId = updatedMessage.messageId
            // Without a conversation, the reaction goes to the message's sender.
            val destination = if (partnerUid.length == 0) updatedMessage.user.uid else partnerUid
            val call = api.reactToMessage(MessageReactionBody(reaction, messageId, destination, "remove"))
            // The message with its reactions is stored once the backend took the change.
            call.flatMap { saveMessage(updatedMessage) }
        } else {
            val reactions = message.messageReactions ?: emptyList()
            // An existing entry is raised by one and marked as the user's own: [like 2] becomes
            // [like 3 mine]. A new reaction is appended with a count of 1.
            val newList: List<MessageReactionsResult> = if (reactions.any { it.reaction == result.reaction }) {
                reactions.map {
                    if (it.reaction == result.reaction) it.copy(reactionCounter = it.reactionCounter + 1, myReaction = true)
                    else {
                        it
                    }
                }
            } else {
                reactions + result.copy(reactionCounter = 1, myReaction = true)
            }
            val reaction = result.reaction
            val updatedMessage = message.copy(messageReactions = newList)
            val messageId = updatedMessage.messageId
            val destination = if (partnerUid.length == 0) updatedMessage.user.uid else partnerUid
            val call = api.reactToMessage(MessageReactionBody(reaction, messageId, destination, "add"))
            call.flatMap { saveMessage(updatedMessage) }
        }
        // The backend call and the store run in the background. The local lists below are edited
        // right away, without waiting for them.
        subscribeTo(request)

        // This local list shadows the messageList field. The displayed list is edited here, and
        // the stored list used by updateMessages gets the same changed message.
        val messageList = (_messages.getValue()?.messages ?: emptyList()).toMutableList()
        val targetIndex = messageList.indexOfFirst { it.messageId == message.messageId }

        // A message not in the shown list is not edited locally, although the request above is
        // still sent.
        if (targetIndex != -1) {
            val newMessage: Message
            if (!result.myReaction) {
                // Already reacted with this reaction: nothing to add locally
                val myReaction =
                    message.messageReactions?.find { it.reaction == result.reaction && it.myReaction }
                // The add request has already been sent before this return.
                if (myReaction != null) return

                val reactions = message.messageReactions ?: emptyList()
                val otherReaction = reactions.find { it.reaction == result.reaction }
                val newList: List<MessageReactionsResult>
                if (otherReaction != null) {
                    newList = reactions.map {
                        if (it.reaction == result.reaction) it.copy(reactionCounter = it.reactionCounter + 1, myReaction = true)
                        else {
                            it
                        }
                    }
                } else {
                    newList = reactions + MessageReactionsResult(result.reaction, 1, true)
                }
                newMessage = message.copy(messageReactions = newList)
            } else {
                // Remove own reaction
                val newList: List<MessageReactionsResult>
                val reactions = message.messageReactions ?: emptyList()
                if (result.reactionCounter == 1) {
                    newList = reactions.filterNot {
                        it.reaction == result.reaction
                    }
                } else {
                    newList = reactions.map {
                        if (it.reaction == result.reaction) it.copy(reactionCounter = it.reactionCounter - 1, myReaction = false)
                        else {
                            it
                        }
                    }
                }
                newMessage = message.copy(messageReactions = newList)
            }
            messageList[targetIndex] = newMessage
            // The stored list gets the change too, because the minute tick rebuilds the shown list
            // from messageList and would otherwise restore the old reactions.
            val storedIndex = this.messageList.indexOfFirst { it.messageId == message.messageId }
            if (storedIndex != -1) this.messageList[storedIndex] = newMessage
            _messages.postValue(DisplayableMessages(messageList))
        }
    }

    fun loadProfile() {
        getConversation()?.let {
            // Throws if the partner has no slug. Nothing runs when no conversation is set.
            val slug = it.partner.slug!!
            // The partner comes with the conversation details, loaded again here.
            val conversationDisposable = loadConversation(slug, null).observeOnMainThread()
                .subscribe(ConversationDetailsConsumer(this, 0)) { AppLogger.instance.error(it) }
            // The reloaded details reach ConversationDetailsConsumer(this, 0) on the main thread,
            // and errors are logged.
            disposables.add(conversationDisposable)
        }
    }
}
