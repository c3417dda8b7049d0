/*
 * Holds the state of the creator's go-live screen: chat, room and private-room members, recording,
 * goal, viewer count and cam jam data, kept in observable values and event channels that the
 * screen reads. User actions become LiveEventRequest objects, named by socket event such as
 * "room-send-message", and are sent through lfRepository. Incoming socket events arrive through
 * the listener objects that onStart registers on the bus and onStop unregisters, and these write
 * back into the same fields. Video goes through streamer(), which picks one of two LiveStreamer
 * instances from isNgsEnabled. Lifecycle order is onCreate (socket, profile, settings, stream
 * flows), then onStart (status, listeners, then resume or request a token), onStop, and onCleared,
 * which leaves the room and disconnects.
 */
package com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.goliveskeleton.model.DisplayableStreamBan
import com.valvodor.loyalfanscreator.goliveskeleton.model.GoalLevelReached
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveRoomGoal
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteResponseEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamResponseSendEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CdnUrlEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveChatNewMessageEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveKickMemberEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveMemberLeaveEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLivePrivateEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRecordingEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.socketcomlib.events.InvitationResponseEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.LiveMuteMemberEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.LiveRoomEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.PrivateInvitationEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.RequestStartLiveRoomEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.RoomLeaveEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.SetCamJamTopicEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.TipKissEvent
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.systemstatuslib.model.DisplayableMaintenance
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody
import com.google.gson.Gson
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.util.concurrent.ConcurrentHashMap
import org.webrtc.SurfaceViewRenderer
import unnamed.AppLogger
import unnamed.CamJamUserAvailable
import unnamed.BlockUserCallback
import unnamed.CameraEvent
import unnamed.MultiCallbackHandler
import unnamed.CamJamItem
import unnamed.BattleParticipant
import unnamed.CamJamUsersViewState
import unnamed.ChatItem
import unnamed.GoLiveError
import unnamed.GoLiveSessionStatus
import unnamed.GoLiveTopic
import unnamed.CamJamUserItem
import com.valvodor.loyalfanscreator.hostcamjamlib.model.body.GetCamJamCreatorsBody
import unnamed.DisplayableMember
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.TaskDispatcher
import unnamed.FlowWrapper
import unnamed.FriendshipRepository
import unnamed.GoLiveCallback
import unnamed.GoLiveEventConsumer
import unnamed.GoLiveState
import unnamed.GroupRepository
import unnamed.HostCamJamViewState
import unnamed.ActionEvent
import io.reactivex.rxjava3.core.Single
import unnamed.GoLiveStateUpdater
import com.valvodor.loyalfanscreator.goliveskeleton.model.CamJamCreatorsResult
import unnamed.CamJamUserInvited
import unnamed.PlaceholderItem
import unnamed.LiveEventRequest
import unnamed.LiveStreamPrivacyState
import unnamed.LiveStreamer
import unnamed.MediaCloudRepository
import unnamed.AudioPlayerManager
import unnamed.CamJamViewer
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteEvent
import unnamed.MultiRoleHelper
import unnamed.CamJamSettingsItem
import unnamed.ObservableValue
import unnamed.CamJamUserJoined
import unnamed.PreferencesStore
import unnamed.ReactionsHelper
import unnamed.ResultWrapper
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ResourceProvider
import unnamed.RoomEventListener
import unnamed.RoomMessagesListener
import unnamed.RoomMessagesTypeToken
import unnamed.SocketManager
import unnamed.StreamStatus
import unnamed.SubscriptionApi
import unnamed.TokenProvider
import unnamed.LoyalFansApi
import unnamed.GoLiveKiss
import unnamed.GoLiveTips
import unnamed.TopicItem
import unnamed.VectorConverter
import unnamed.ViewerCountState

/**
 * savedState is read only for the NGS flag, and gson is shared by every socket listener built
 * below. Several dependencies are used through casts at their call sites: appSettings.preferences
 * and reactionsHelper.preferences to SharedPreferences, storage.source to TokenProvider,
 * statusHelper.statusService to LoyalFansApi, and multiStreamer's primary and secondary to
 * LiveStreamer. Each cast throws ClassCastException at the first use if the injected object has
 * another type.
 */
class GoLiveViewModel(
    savedState: SavedStateHandle,
    val subscriptionApi: SubscriptionApi,
    val storage: PreferencesStore,
    val reactionsHelper: ReactionsHelper,
    val appSettings: TaskDispatcher,
    val mediaPlayer: AudioPlayerManager,
    val friendshipRepository: FriendshipRepository,
    val mediaHelper: ReactionsHelper,
    val multiStreamer: MultiRoleHelper,
    val statusHelper: VectorConverter,
    val lfRepository: FlowWrapper,
    val groupRepository: GroupRepository,
    /** The cam jam creators' pages: the cam jam API (id 11). */
    val creatorsRepository: TaskDispatcher,
    val mediaCloudRepository: MediaCloudRepository,
    val bus: EventBusRegistry,
    val resourceHandler: ResourceProvider,
    val socket: SocketManager,
    gson: Gson
) : BaseLFViewModel() {

    /**
     * Assigned each time the profile flow collected in initState emits. Until then, startStream
     * sends an empty slug and setOffline reports fromStudio as false.
     */
    var user: User? = null

    /**
     * Disposed and set to null by goOffline, endCamJam and onCleared, so a second teardown finds
     * null and skips the dispose call.
     */
    var camJamSubscription: Disposable? = null

    /**
     * Torn down alongside camJamSubscription in the same three places, each time followed by
     * resetting the timer value to 0 and the timer text to an empty string.
     */
    var camJamTimerSubscription: Disposable? = null

    /**
     * Read once at construction, and false when the extra is absent. It fixes for the whole
     * lifetime which streamer() is used, the NGS part of every GoLiveState built here, and the
     * inverse value that initState posts to _isNgsDisabled.
     */
    val isNgsEnabled: Boolean = savedState.get<Boolean>("extra.is.ngs.enabled") ?: false

    val _shouldShowStopRecordingDialog = ObservableValue<Boolean>(false)
    val shouldShowStopRecordingDialog: ObservableValue<Boolean> = _shouldShowStopRecordingDialog

    val _recordingDuration = ObservableValue<Any>()
    val recordingDuration: ObservableValue<Any> = _recordingDuration

    /**
     * Privacy starts at FOLLOWERS. startStream also falls back to FOLLOWERS if this value is ever
     * null.
     */
    val _privacyPopupData = ObservableValue<LiveStreamPrivacyState>(
        LiveStreamPrivacyState(LiveStreamPrivacy.FOLLOWERS)
    )
    val privacyPopupData: ObservableValue<LiveStreamPrivacyState> = _privacyPopupData

    val _privacyPopupEvent = EventChannel<Any>()
    val privacyPopupEvent: EventChannel<Any> = _privacyPopupEvent

    val _roomSettingsEvent = EventChannel<GoLiveRoomSettings>()
    val roomSettingsEvent: EventChannel<GoLiveRoomSettings> = _roomSettingsEvent

    /**
     * Seeds the mute flag from the ".goLiveEventMute.key" preference. onStart reads the same key
     * again on each start instead of using this value, so the two can differ if the preference
     * changes later.
     */
    val _goLiveEventsMuted = ObservableValue<Boolean>(
        (appSettings.preferences as SharedPreferences).getBoolean(".goLiveEventMute.key", false)
    )
    val goLiveEventsMuted: ObservableValue<Boolean> = _goLiveEventsMuted

    val _shouldShowNotificationsPermission = EventChannel<Any>()
    val shouldShowNotificationsPermission: EventChannel<Any> = _shouldShowNotificationsPermission

    /**
     * The lens passed to both streaming paths, startStream and initLiveBroadcast, and it starts on
     * the front camera.
     */
    var cameraType: CameraType = CameraType.FRONT

    /** The lens the switch-camera button turned to, for the offline camera preview. */
    val cameraEvents = EventChannel<CameraEvent>()

    val goLiveRoomActionEvent = ObservableValue<Any>()

    val _topGoalEvent = EventChannel<Any>()
    val topGoalEvent: EventChannel<Any> = _topGoalEvent

    val _manageGoalEvent = ObservableValue<Any>()
    val manageGoalEvent: ObservableValue<Any> = _manageGoalEvent

    /**
     * currentLiveRoom() reads this value. While it is null, kickMember and sendMessage send
     * nothing, streaming receives an empty URL, and onStart requests a token instead of resuming
     * the stream.
     */
    val liveRoomEvent = ObservableValue<LiveRoomEvent>()

    val roomSettings = ObservableValue<GoLiveRoomSettings>()

    /**
     * Evaluated once during construction, so it does not follow later changes of liveRoomEvent by
     * itself. It relies on liveRoomEvent being declared above; moving that field below this one
     * would make currentLiveRoom() read an uninitialised field.
     */
    val _hasLiveRoom = ObservableValue<Boolean>(currentLiveRoom() != null)
    val hasLiveRoom: ObservableValue<Boolean> = _hasLiveRoom

    /**
     * Built with isNgsEnabled, which must therefore stay declared above. isCamJam, isOffline and
     * isOnlyPrivate all read the state stored here.
     */
    val _backendStreamStatus = ObservableValue<GoLiveState>(
        GoLiveState(StreamStatus.OFFLINE, false, isNgsEnabled)
    )
    val backendStreamStatus: ObservableValue<GoLiveState> = _backendStreamStatus

    /**
     * The backing chat list. resetChat, updateTopic and sendKiss mutate this list, then post this
     * same instance to _chatList.
     */
    val chatItems = ArrayList<ChatItem>()

    val _chatList = ObservableValue<List<ChatItem>>(emptyList())
    val chatList: ObservableValue<List<ChatItem>> = _chatList

    /**
     * Maps each private-room member to that member's own chat messages. The keys themselves are
     * mutated in place (isSelected, hasNewMessage). Reads through first { it.isSelected } assume
     * one key is selected and throw NoSuchElementException when none is.
     */
    val privateRoomMembers = HashMap<DisplayableMember, MutableList<ChatItem>>()

    val _privateRoomChat = ObservableValue<List<ChatItem>>(emptyList())
    val privateRoomChat: ObservableValue<List<ChatItem>> = _privateRoomChat

    val _privateMembers = ObservableValue<List<DisplayableMember>>()
    val privateMembers: ObservableValue<List<DisplayableMember>> = _privateMembers

    val _isRecording = ObservableValue<Boolean>(false)
    val isRecording: ObservableValue<Boolean> = _isRecording

    val _recordingEvent = EventChannel<Boolean>()
    val recordingEvent: EventChannel<Boolean> = _recordingEvent

    val _showNotification = EventChannel<Any>()
    val showNotification: EventChannel<Any> = _showNotification

    val _shouldShowFooter = EventChannel<Any>()
    val shouldShowFooter: EventChannel<Any> = _shouldShowFooter

    val _addGoalEditText = EventChannel<Any>()
    val addGoalEditText: EventChannel<Any> = _addGoalEditText

    val _roomMembers = ObservableValue<List<DisplayableMember>>()
    val roomMembers: ObservableValue<List<DisplayableMember>> = _roomMembers

    /**
     * currentViewerCount() falls back to this same initial state when the value is null.
     */
    val _viewerCount = ObservableValue<ViewerCountState>(ViewerCountState(31))
    val viewerCount: ObservableValue<ViewerCountState> = _viewerCount

    val _allGuestList = ObservableValue<Any>()
    val allGuestList: ObservableValue<Any> = _allGuestList

    val _goalEvent = EventChannel<Any>()
    val goalEvent: EventChannel<Any> = _goalEvent

    /**
     * Starts from LiveRoomGoal.NULL_OBJECT rather than null, so observers always receive a goal
     * object.
     */
    val _tipGoalState = ObservableValue<LiveRoomGoal>(LiveRoomGoal.NULL_OBJECT)
    val tipGoalState: ObservableValue<LiveRoomGoal> = _tipGoalState

    /** The goal being edited in the create-goal sheet; sendGoal sets it in the room. */
    val goal = ObservableValue(unnamed.LiveGoal())

    val showConfettiEvent = EventChannel<Any>()

    val _showPopupEvent = EventChannel<Any>()
    val showPopupEvent: EventChannel<Any> = _showPopupEvent

    /**
     * Starts at DisplayableMember.EMPTY. In public mode, sendMessage treats any other value as the
     * target of a direct message.
     */
    val _selectedMember = ObservableValue<DisplayableMember>(DisplayableMember.EMPTY)
    val selectedMember: ObservableValue<DisplayableMember> = _selectedMember

    val memberActionEvent = EventChannel<Any>()

    val productsForSale = ObservableValue<Any>()

    val acceptBattleCamInvite = ObservableValue<Boolean>()

    /**
     * Bound to the main looper. onCleared drops every callback and message queued on it.
     */
    val handler = Handler(Looper.getMainLooper())

    val _goLiveSystemMaintenanceEvent = EventChannel<DisplayableMaintenance>()
    val goLiveSystemMaintenanceEvent: EventChannel<DisplayableMaintenance> = _goLiveSystemMaintenanceEvent

    val battleCamInviteEvent = EventChannel<Any>()

    val _battleCamWinnerEvent = EventChannel<Any>()
    val battleCamWinnerEvent: EventChannel<Any> = _battleCamWinnerEvent

    // Socket listeners, each dispatching on its own id
    val roomChatPrivacyListener = GoLiveEventConsumer(gson, this, 10)
    val setCdnUrlListener = GoLiveEventConsumer(gson, this, 21)
    val loadTokenListener = GoLiveEventConsumer(gson, this, 24)
    val roomNewMessageListener = GoLiveEventConsumer(gson, this, 25)
    /**
     * The only listener here built with a Gson type token instead of this view model, so it does
     * not write into this view model's fields directly.
     */
    val roomMessagesListener = RoomMessagesListener(gson, RoomMessagesTypeToken().type)
    val remoteDisconnectListener = GoLiveEventConsumer(gson, this, 26)
    val streamStatusListener = GoLiveEventConsumer(gson, this, 27)
    val guestMuteStatusListener = GoLiveEventConsumer(gson, this, 28)
    /**
     * A RoomEventListener, not a GoLiveEventConsumer. Its id is passed to a different class from
     * the consumers' ids.
     */
    val privateInvitationListener = RoomEventListener(gson, this, 1)
    val emptyRoomListener = RoomEventListener(gson, this, 0)
    /**
     * Each listener must appear in both onStart (register) and onStop (unregister) under the same
     * event name. Adding a listener here means adding both lines.
     */
    val roomErrorListener = GoLiveEventConsumer(gson, this, 0)
    val memberJoinedListener = GoLiveEventConsumer(gson, this, 1)
    val memberLeftListener = GoLiveEventConsumer(gson, this, 2)
    val roomListListener = GoLiveEventConsumer(gson, this, 3)
    val liveTipListener = GoLiveEventConsumer(gson, this, 4)
    val muteUpdateListener = GoLiveEventConsumer(gson, this, 5)
    val roomGoalListener = GoLiveEventConsumer(gson, this, 6)
    val battleCamInviteListener = GoLiveEventConsumer(gson, this, 7)
    val battleCamsStatusListener = GoLiveEventConsumer(gson, this, 8)
    val battleCamResponseListener = GoLiveEventConsumer(gson, this, 9)
    val roomLiveListener = GoLiveEventConsumer(gson, this, 11)
    val systemMaintenanceListener = GoLiveEventConsumer(gson, this, 12)
    val battleCamTopicListener = GoLiveEventConsumer(gson, this, 13)
    val battleCamsAvailableListener = GoLiveEventConsumer(gson, this, 14)
    val battleCamNotificationListener = GoLiveEventConsumer(gson, this, 15)
    val battleCamGameListener = GoLiveEventConsumer(gson, this, 16)
    val battleCamHostListener = GoLiveEventConsumer(gson, this, 17)
    val battleCamTipListener = GoLiveEventConsumer(gson, this, 18)
    val battleCamWinnerListener = GoLiveEventConsumer(gson, this, 19)
    val battleCamStartListener = GoLiveEventConsumer(gson, this, 20)
    val battleCamListListener = GoLiveEventConsumer(gson, this, 22)
    val roomUpdateTopicListener = GoLiveEventConsumer(gson, this, 23)

    /**
     * Read by toggleCamJamUserMute and selectCamJamUser. Both do nothing while this holds no
     * value.
     */
    val _camJamUsers = ObservableValue<CamJamUsersViewState>()
    val camJamUsers: ObservableValue<CamJamUsersViewState> = _camJamUsers

    val _isNgsDisabled = ObservableValue<Boolean>()
    val isNgsDisabled: ObservableValue<Boolean> = _isNgsDisabled

    /**
     * Disposables keyed by name. disposeSubscription ends one of them; onCleared disposes all of
     * them and empties the map.
     */
    val subscriptions = ConcurrentHashMap<String, Disposable>()

    val _camJamTimer = ObservableValue<Int>()
    val camJamTimer: ObservableValue<Int> = _camJamTimer

    val _camJamTimerText = ObservableValue<String>()
    val camJamTimerText: ObservableValue<String> = _camJamTimerText

    val _isCamJamRunning = ObservableValue<Boolean>()
    val isCamJamRunning: ObservableValue<Boolean> = _isCamJamRunning

    val _camJamResult = ObservableValue<Any>()
    val camJamResult: ObservableValue<Any> = _camJamResult

    // Set by the socket listeners (GoLiveEventConsumer)
    val startBattleVisible = ObservableValue<Boolean>()
    val showBattleControls = ObservableValue<Boolean>()
    val isStreamReady = ObservableValue<Boolean>()
    val cdnUrl = ObservableValue<CdnUrlEvent>()
    val streamBan = ObservableValue<DisplayableStreamBan>()
    val duplicatedSession = ObservableValue<Boolean>()
    val disconnected = ObservableValue<Boolean>()
    val goalLevelReached = ObservableValue<GoalLevelReached>()
    val camJamInviteResponse = ObservableValue<CamJamInviteResponseEvent>()
    val camJamInviteCanceled = ObservableValue<ResultWrapper<CamJamInviteResponseEvent>>()

    // Set by GoLiveCallback: whether both cameras can be used (kind 3), and the live settings' blocked users (kind 4)
    val availabilityState = ObservableValue<Boolean>()
    /**
     * Filled through GoLiveCallback from the list that loadLiveSettings requests. That list is
     * reloaded after a successful unblock.
     */
    val blockedUsers = ObservableValue<List<*>>()

    /**
     * Created on first access through camJamState(). Every cam jam method reads and writes this
     * one ObservableValue.
     */
    val camJamStateLazy: Lazy<ObservableValue<HostCamJamViewState>> = lazy { ObservableValue(HostCamJamViewState()) }

    /**
     * Calling camJamState() here forces the lazy value during construction, so camJamViewState is
     * the same instance that camJamState() returns later. This requires camJamStateLazy to be
     * declared above this line.
     */
    val camJamViewState: ObservableValue<HostCamJamViewState> = camJamState()

    /** The cam jam host list's events (a group started, the users' count) while the list is open. */
    val actionEvents = ObservableValue<ActionEvent>()

    /**
     * All three checks read the backend status. A null status counts as none of these states, for
     * example as not offline.
     */
    val isCamJam: Boolean
        get() = _backendStreamStatus.value?.state == StreamStatus.CAM_JAM

    val isOffline: Boolean
        get() = _backendStreamStatus.value?.state == StreamStatus.OFFLINE

    val isOnlyPrivate: Boolean
        get() = _backendStreamStatus.value?.state == StreamStatus.ONLY_PRIVATE

    /**
     * Reads the mirror preference on every call, so a change applies at the next start. Absent
     * stream URL and slug are sent as empty strings. Privacy falls back to FOLLOWERS.
     */
    fun startStream(renderer: SurfaceViewRenderer, width: Int, height: Int) {
        renderer.setMirror(
            (appSettings.preferences as SharedPreferences).getBoolean(".goLiveMirrorVideo.key", false)
        )
        streamer().startCamJamStream(
            cameraType,
            currentLiveRoom()?.streamUrl ?: "",
            _privacyPopupData.value?.privacy ?: LiveStreamPrivacy.FOLLOWERS,
            user?.slug ?: "",
            renderer,
            width,
            height
        )
    }

    /**
     * The NGS path: the camera is captured into [surfaceView] and broadcast to the room's stream
     * URL. The streamer sends 1920 x 1080 whatever [width] and [height] are.
     */
    fun initLiveBroadcast(surfaceView: SurfaceView, width: Int, height: Int) {
        AppLogger.instance.debug("goLive# init live broadcast $width x $height")
        // Capture is started on the surface first, then the broadcast is set up with the same
        // camera type and surface. An empty URL is passed when there is no room.
        streamer().startCapture(surfaceView, cameraType)
        streamer().initLiveBroadcast(cameraType, currentLiveRoom()?.streamUrl ?: "", surfaceView)
    }

    /**
     * Without a current room nothing is sent. The kick carries the room's token along with the
     * target user id.
     */
    fun kickMember(userId: String) {
        val event = currentLiveRoom()
        if (event != null) {
            val request = LiveEventRequest(
                GoLiveKickMemberEvent::class.java,
                GoLiveKickMemberEvent(event.roomToken, userId),
                "room-kick-user"
            )
            subscribeTo(lfRepository.send(request))
        }
    }

    /**
     * Requests the blocked members, keeps only their member list, and hands it to GoLiveCallback
     * kind 4. Called from onCreate and again after a successful unblockUser.
     */
    fun loadLiveSettings() {
        subscribeWithResult(
            friendshipRepository.api.getBlockedMembers().map { it.members },
            GoLiveCallback(this, 4)
        ) { }
    }

    /**
     * Asks for page 1 only when the list is still empty or the query changed, so repeating the
     * loaded query sends nothing. The result is merged into the state read before the request.
     * Example: 2 joined, 1 invited and 5 available, then searching "ann" returns 3 creators, which
     * gives 2 joined, 1 invited and 3 available, plus the result's next page index.
     */
    fun searchCreators(query: String) {
        val state = camJamState().value
        if (state != null && (state.allModels.isEmpty() || state.searchInput != query)) {
            subscribeWithResult(
                creatorsRepository.request(GetCamJamCreatorsBody(1, query)),
                { result ->
                    // The found creators replace the available ones; joined and invited creators stay
                    val found = result.tagCreators.map { CamJamViewer(it.uid, it.name, it.slug, it.profilePhoto?.images?.medium) }
                    val newState = state.copy(
                        allModels = state.allModels.filter { it.role != CamJamUserAvailable } + found,
                        searchInput = query,
                        creatorsNextPageIndex = result.nextPage
                    )
                    // buildCamJamItems writes camJamItems onto newState, so it must run before the
                    // state is posted, or the list would show the previous rows.
                    buildCamJamItems(newState)
                    camJamState().postValue(newState)
                }
            ) { }
        }
    }

    /**
     * Runs a page request of the cam jam creators: the page joins the list as it stood when asked
     * (GoLiveStateUpdater), then [reducer] applies to the list's state.
     */
    fun execute(request: Single<CamJamCreatorsResult>, reducer: (HostCamJamViewState) -> HostCamJamViewState) {
        // Without a state no request is made. The state read here is the one the page result is
        // merged into.
        val state = camJamState().value ?: return
        subscribeWithResult(request, { result ->
            GoLiveStateUpdater(state, this)(result)
            // The reducer receives the value current when the result arrives, which is after
            // GoLiveStateUpdater has run. It is then stored through updateCamJamState, so the rows
            // are rebuilt.
            camJamState().value?.let { updateCamJamState(reducer(it)) }
        }) { }
    }

    /** The cam jam list takes [newState], its rows rebuilt. */
    fun updateCamJamState(newState: HostCamJamViewState) {
        // Rebuilds the rows and then assigns value directly. The other cam jam updates here use
        // postValue instead.
        buildCamJamItems(newState)
        camJamState().value = newState
    }

    /** Invites a found creator to the host's cam jam through the socket; the list then shows the creator as invited. */
    fun inviteToCamJam(viewer: CamJamViewer) {
        // The invite is sent first. The local list then marks every entry with the same uid as
        // invited, without waiting for any answer. With no state, the invite still goes out and
        // the list stays unchanged.
        subscribeTo(
            lfRepository.send(LiveEventRequest(CamJamInviteEvent::class.java, CamJamInviteEvent(viewer.uid), "battle-cam-invite"))
        )
        val state = camJamState().value ?: return
        val newState = state.copy(allModels = state.allModels.map { if (it.uid == viewer.uid) it.copy(role = CamJamUserInvited) else it })
        buildCamJamItems(newState)
        camJamState().postValue(newState)
    }

    /**
     * onLoaded runs on every profile emission, not only the first, because it sits inside the
     * collector. The NGS flag and the invite preference are posted once per call.
     */
    fun initState(onLoaded: () -> Unit) {
        collectFlow(subscriptionApi.observeProfile()) {
            user = this
            onLoaded()
        }
        _isNgsDisabled.postValue(!isNgsEnabled)
        acceptBattleCamInvite.postValue(
            (reactionsHelper.preferences as SharedPreferences).getBoolean(".acceptBattleCamInvite.key", false)
        )
    }

    /**
     * The leave event's mode decides which list loses the member. Any mode other than private,
     * offline or public is only logged.
     */
    fun onMemberLeft(event: GoLiveMemberLeaveEvent) {
        when (event.mode) {
            "private" -> {
                val userId = event.userId
                // Private members are matched by userId. If no key matches, nothing is posted.
                val member = privateRoomMembers.keys.firstOrNull { it.id == userId }
                if (member != null) {
                    val wasSelected = member.isSelected
                    privateRoomMembers.remove(member)
                    // When the selected member leaves, the first remaining key becomes selected.
                    // That is the map's iteration order, not join order. If no member remains, the
                    // private chat is not posted again.
                    if (wasSelected) {
                        val nextMember = privateRoomMembers.keys.firstOrNull()
                        if (nextMember != null) {
                            nextMember.isSelected = true
                            updatePrivateChat()
                        }
                    }
                    updatePrivateMembers()
                }
            }

            "offline", "public" -> {
                val members = _roomMembers
                val current = members.value
                val updated = if (current != null) ArrayList(current) else ArrayList()
                // The socket id is preferred and the user id is the fallback, compared against
                // member ids. Example: members a, b, c and socketId "b" give a, c, and the count
                // is posted with 2 in the second argument.
                val socketId = event.socketId ?: event.userId
                val index = updated.indexOfFirst { it.id == socketId }
                if (index >= 0) {
                    updated.removeAt(index)
                }
                members.postValue(updated)
                // The room members' size goes in the second argument with 0 in the third, the
                // reverse of updatePrivateMembers. The remaining arguments are constants.
                _viewerCount.postValue(ViewerCountState.copy(currentViewerCount(), updated.size, 0, false, false, false, 30))
            }

            else -> AppLogger.instance.info("Member left on mode: " + event.mode)
        }
    }

    /**
     * Emits a copy of the settings carrying the current room's topic on the event channel, and
     * leaves roomSettings itself unchanged. It does nothing while the settings are unset.
     */
    fun refreshRoomSettingsTopic() {
        val settings = roomSettings.value
        if (settings != null) {
            _roomSettingsEvent.postValue(settings.copy(currentChatTopic = currentLiveRoom()?.goLiveTopic))
        }
    }

    /**
     * Plays the kiss sound, then sends the thanks. The cam jam game id is attached only while in
     * cam jam with a state present; otherwise it is null.
     */
    fun sendKiss(item: GoLiveTips) {
        val tip = item.tips
        mediaPlayer.playOneShot(R.raw.kiss)
        val userId = tip.memberId
        var camJamId: String? = null
        if (isCamJam) {
            val state = camJamState().value
            if (state != null) {
                camJamId = state.gameId
            }
        }
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(TipKissEvent::class.java, TipKissEvent(userId, camJamId), "tip-thanks")
            )
        )
        val thanksItem = GoLiveKiss(item.userName)
        // In private mode, the tipper must be a private-room key, since first throws otherwise.
        // The thanks item is appended, and the tip is replaced in place by a copy marked as
        // kissed.
        if (isOnlyPrivate) {
            val member = privateRoomMembers.keys.first { it.id == userId }
            privateRoomMembers[member]?.add(thanksItem)
            val messages = privateRoomMembers[member]
            if (messages != null) {
                val index = messages.indexOf(item)
                privateRoomMembers[member]?.set(index, item.withTips(tip.copy(didKiss = true)))
            }
            // An open conversation is refreshed directly. Otherwise the member is flagged with a
            // new message and the member list is posted again.
            if (member.isSelected) {
                updatePrivateChat()
                return
            }
            member.hasNewMessage = true
            updatePrivateMembers()
            return
        }
        // In public mode, the local chat changes only if the tip item is found. It is then marked
        // as kissed, and the thanks item goes to the end of the list.
        val index = chatItems.indexOf(item)
        if (index >= 0) {
            chatItems[index] = item.withTips(tip.copy(didKiss = true))
            chatItems.add(thanksItem)
            _chatList.postValue(chatItems)
        }
    }

    /**
     * Posts copies of the keys, never the keys themselves. privateMembersCopy is called twice, and
     * its size fills the third argument of the count.
     */
    fun updatePrivateMembers() {
        _privateMembers.postValue(privateMembersCopy())
        _viewerCount.postValue(ViewerCountState.copy(currentViewerCount(), 0, privateMembersCopy().size, false, false, false, 29))
    }

    /**
     * Posts the selected member's own message list. Nothing is posted when no member is selected.
     */
    fun updatePrivateChat() {
        val member = privateRoomMembers.keys.firstOrNull { it.isSelected }
        if (member != null) {
            _privateRoomChat.postValue(privateRoomMembers[member])
        }
    }

    /**
     * fromStudio is true only when the profile has loaded and its flag is set. The chat is rebuilt
     * with the offline header, followed by the optional error message.
     */
    fun setOffline(message: String?) {
        val status = StreamStatus.OFFLINE
        _backendStreamStatus.postValue(GoLiveState(status, user?.fromStudio == true, isNgsEnabled))
        _viewerCount.postValue(ViewerCountState(11))
        resetChat(status, message)
    }

    /**
     * Disposes and removes the named subscription. An unknown key does nothing.
     */
    fun disposeSubscription(key: String) {
        subscriptions[key]?.dispose()
        subscriptions.remove(key)
    }

    /**
     * The topic is sent first and then shown locally through the rebuilt TopicItem. With no state,
     * it is only sent.
     */
    fun setCamJamTopic(topic: String) {
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(SetCamJamTopicEvent::class.java, SetCamJamTopicEvent(topic), "battle-cam-topic")
            )
        )
        val state = camJamState().value
        if (state != null) {
            val newState = state.copy(camJamTopic = topic)
            buildCamJamItems(newState)
            camJamState().postValue(newState)
        }
    }

    /**
     * Picks one of three routes: private mode goes to the selected private member, public mode
     * with a selected member goes to that member with the extra true flag, and otherwise the
     * message goes to the whole room. With no room, nothing is sent.
     */
    fun sendMessage(text: String) {
        val event = currentLiveRoom()
        if (event != null) {
            if (isOnlyPrivate) {
                // In private mode with no private members, the branch is skipped and nothing is
                // sent. selectedPrivateMember then still needs one key to be selected.
                if (privateRoomMembers.isNotEmpty()) {
                    subscribeTo(
                        lfRepository.send(
                            LiveEventRequest(
                                GoLiveChatNewMessageEvent::class.java,
                                GoLiveChatNewMessageEvent(
                                    event.roomId,
                                    text,
                                    event.roomToken,
                                    selectedPrivateMember().id
                                ),
                                "room-send-message"
                            )
                        )
                    )
                    return
                }
            } else {
                val selected = _selectedMember
                if (selected.value != DisplayableMember.EMPTY) {
                    val memberId = selected.value?.id
                    subscribeTo(
                        lfRepository.send(
                            LiveEventRequest(
                                GoLiveChatNewMessageEvent::class.java,
                                GoLiveChatNewMessageEvent(event.roomId, text, event.roomToken, memberId, true),
                                "room-send-message"
                            )
                        )
                    )
                    return
                }
                subscribeTo(
                    lfRepository.send(
                        LiveEventRequest(
                            GoLiveChatNewMessageEvent::class.java,
                            GoLiveChatNewMessageEvent(event.roomId, text, event.roomToken),
                            "room-send-message"
                        )
                    )
                )
            }
        }
    }

    /**
     * Sets the edited goal in the room ("room-goal", action "set"): the levels with a description,
     * the sum of their prices as the credits goal and the minimum tip as the credits to watch.
     */
    fun sendGoal() {
        // Nothing is sent while the goal is null.
        val edited = goal.value ?: return
        // Rows with null or empty text are dropped. Example: rows ("Dance", 10), ("", 5) and
        // ("Song", 20) give two steps, a credits goal of 30.0, and the minimum tip as a double.
        val steps = edited.items.filter { !it.text.isNullOrEmpty() }
            .map { com.valvodor.loyalfanscreator.goliveskeleton.model.LiveGoalStep(it.text!!, it.price.toDouble()) }
        val roomGoal = LiveRoomGoal(
            LiveRoomGoal.ROOM_GOAL_ACTION_SET,
            steps,
            steps.sumOf { it.stepPrice },
            edited.minTip.toDouble()
        )
        subscribeTo(lfRepository.send(LiveEventRequest(LiveRoomGoal::class.java, roomGoal, "room-goal")))
    }

    /**
     * Ends the goal show: the room's goal is reset ("room-goal", action "reset"), and the room goes
     * back to public mode ("room-change-mode"), as the lock put it in goal mode. The room's answers,
     * the reset goal and the stream status, take the panel and the screen out of the goal.
     */
    fun finishGoal() {
        // The goal reset is requested before the mode change. The mode change uses the same
        // getGoPrivateEvent(false) event that goOffline sends.
        val reset = com.valvodor.loyalfanscreator.goliveskeleton.model.GoalAction(LiveRoomGoal.ROOM_GOAL_ACTION_RESET)
        subscribeTo(lfRepository.send(LiveEventRequest(reset.javaClass, reset, "room-goal")))
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(GoLivePrivateEvent::class.java, GoLivePrivateEvent.getGoPrivateEvent(false), "room-change-mode")
            )
        )
    }

    /**
     * The header is chosen by status and is empty for any other status. The list is cleared, then
     * filled with the header, the topic and the optional error, in that order. Example: OFFLINE
     * with message "x" gives the offline header, the room topic (or ""), then an error "x".
     */
    fun resetChat(status: StreamStatus, message: String?) {
        var topic = ""
        val header = when (status) {
            StreamStatus.OFFLINE -> resourceHandler.context.getString(R.string.go_live_chat_offline)
            StreamStatus.ONLINE -> resourceHandler.context.getString(R.string.go_live_chat_online)
            StreamStatus.STARTING -> resourceHandler.context.getString(R.string.go_live_chat_starting)
            StreamStatus.GOAL -> resourceHandler.context.getString(R.string.go_live_chat_goal)
            StreamStatus.CAM_JAM -> resourceHandler.context.getString(R.string.go_live_chat_cam_jam)
            else -> ""
        }
        chatItems.clear()
        chatItems.add(GoLiveSessionStatus(header))
        when (status) {
            // The starting status shows no topic item.
            StreamStatus.STARTING -> {}

            StreamStatus.CAM_JAM -> {
                val state = camJamState().value
                // Cam jam shows its topic only to the host, or when no cam jam state exists yet. A
                // null camjamTopic becomes "".
                if (state == null || state.isUserHost) {
                    val camJamTopic = currentLiveRoom()?.camjamTopic
                    if (camJamTopic != null) {
                        topic = camJamTopic
                    }
                    chatItems.add(GoLiveTopic(topic, true, false))
                }
            }

            else -> {
                val goLiveTopic = currentLiveRoom()?.goLiveTopic
                if (goLiveTopic != null) {
                    topic = goLiveTopic
                }
                chatItems.add(GoLiveTopic(topic, true, false))
            }
        }
        if (message != null) {
            chatItems.add(GoLiveError(message))
        }
        _chatList.postValue(chatItems)
    }

    /**
     * Every topic item is removed and one is appended at the end. Example: header, topic, message
     * becomes header, message, new topic.
     */
    fun updateTopic(topic: String) {
        val withoutTopic = chatItems.filter { it !is GoLiveTopic }
        chatItems.clear()
        chatItems.addAll(withoutTopic)
        chatItems.add(GoLiveTopic(topic, true, false))
        _chatList.postValue(chatItems)
    }

    /**
     * An index outside the users list does nothing. The toggle calls joinCamJam with the user's
     * slug on the streamer, then flips isMuted locally on every entry sharing that userId.
     */
    fun toggleCamJamUserMute(index: Int) {
        val usersState = _camJamUsers
        val state = usersState.value
        if (state != null) {
            val users = state.states
            val camJamUser = users.getOrNull(index)
            if (camJamUser != null) {
                val streamId = camJamUser.userId
                streamer().joinCamJam(camJamUser.slug)
                val updated = users.map {
                    if (it.userId == streamId) it.copy(isMuted = !it.isMuted) else it
                }
                usersState.postValue(state.copy(states = updated))
            }
        }
    }

    /**
     * Sent even without a room, in which case the token is null.
     */
    fun muteMember(userId: String) {
        val roomToken = currentLiveRoom()?.roomToken
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(
                    LiveMuteMemberEvent::class.java,
                    LiveMuteMemberEvent(userId, roomToken),
                    "room-mute-user"
                )
            )
        )
    }

    /**
     * Requests the opposite of the current private state: true from public, false from private. An
     * invitation adds the room id, room token and inviting user to the event.
     */
    fun changeMode(invitation: PrivateInvitationEvent?) {
        val goPrivateEvent = GoLivePrivateEvent.getGoPrivateEvent(!isOnlyPrivate)
        if (invitation != null) {
            goPrivateEvent.roomId = currentLiveRoom()?.roomId
            goPrivateEvent.roomToken = currentLiveRoom()?.roomToken
            goPrivateEvent.user = invitation
        }
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(GoLivePrivateEvent::class.java, goPrivateEvent, "room-change-mode")
            )
        )
    }

    /**
     * A null value counts as not recording, so the first call starts recording. Both local values
     * change right after sending, without waiting for the room's answer.
     */
    fun toggleRecording() {
        val recording = _isRecording.value != true
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(
                    GoLiveRecordingEvent::class.java,
                    GoLiveRecordingEvent.recordingEvent(recording),
                    "room-record"
                )
            )
        )
        _recordingEvent.postValue(recording)
        _isRecording.postValue(recording)
    }

    /**
     * Example: fullScreenUserIndex 1 and selecting 1 gives -2; selecting 2 instead gives 2.
     */
    fun selectCamJamUser(index: Int) {
        val state = _camJamUsers.value
        if (state != null) {
            // Selecting the already selected user clears the selection
            _camJamUsers.postValue(state.copy(fullScreenUserIndex = if (state.fullScreenUserIndex == index) -2 else index))
        }
    }

    /**
     * An unknown id leaves the selection as it was. Nothing happens while the member list is
     * unset.
     */
    fun selectMember(memberId: String) {
        val members = _roomMembers.value
        if (members != null) {
            val member = members.firstOrNull { it.id == memberId }
            if (member != null) {
                _selectedMember.postValue(member)
            }
            return
        }
    }

    /**
     * Teardown order: queued callbacks are dropped, cam jam support is ended, the offline state is
     * posted and the chat reset, the broadcast is stopped, and the room leave is requested.
     * Subscriptions and cam jam timers are disposed only after that, and the socket is
     * disconnected last.
     */
    override fun onCleared() {
        super.onCleared()
        AppLogger.instance.info("GoLive View model onCleared")
        handler.removeCallbacksAndMessages(null)
        streamer().onCamJamUnsupported()
        setOffline(null)
        streamer().stopBroadcast()
        val event = currentLiveRoom()
        if (event != null) {
            subscribeTo(
                lfRepository.send(
                    LiveEventRequest(
                        RoomLeaveEvent::class.java,
                        RoomLeaveEvent(event.roomId, event.roomToken),
                        "room-leave"
                    )
                )
            )
        }
        for (subscription in subscriptions.values) {
            subscription.dispose()
        }
        subscriptions.clear()
        camJamSubscription?.dispose()
        camJamSubscription = null
        camJamTimerSubscription?.dispose()
        camJamTimerSubscription = null
        socket.disconnect()
    }

    /**
     * The system status goes to GoLiveCallback kind 0. Every listener is registered again on each
     * start, which pairs with onStop.
     */
    override fun onStart() {
        subscribeWithResult(
            (statusHelper.statusService as LoyalFansApi).getSystemStatus().map { it.status },
            GoLiveCallback(this, 0)
        ) { }
        bus.register("room-chat-privacy", roomChatPrivacyListener)
        bus.register("set-cdn-url", setCdnUrlListener)
        bus.register("load-token", loadTokenListener)
        bus.register("room-new-message", roomNewMessageListener)
        bus.register("room-messages", roomMessagesListener)
        bus.register("remote-disconnect", remoteDisconnectListener)
        bus.register("stream-status", streamStatusListener)
        bus.register("room-mute-unmute-guest-status", guestMuteStatusListener)
        bus.register("room-private-invitation", privateInvitationListener)
        bus.register("empty_room", emptyRoomListener)
        bus.register("room-error", roomErrorListener)
        bus.register("room-member-joined-model", memberJoinedListener)
        bus.register("room-member-left", memberLeftListener)
        bus.register("room-list", roomListListener)
        bus.register("notifications_live_tip", liveTipListener)
        bus.register("room-mute-update", muteUpdateListener)
        bus.register("room-goal", roomGoalListener)
        bus.register("battle-cam-invite", battleCamInviteListener)
        bus.register("battle-cams-status", battleCamsStatusListener)
        bus.register("battle-cam-response", battleCamResponseListener)
        bus.register("room-live", roomLiveListener)
        bus.register("battle-cam-topic", battleCamTopicListener)
        bus.register("battlecams-available", battleCamsAvailableListener)
        bus.register("battle-cam-notification", battleCamNotificationListener)
        bus.register("battle-cam-game", battleCamGameListener)
        bus.register("battle-cam-tip", battleCamTipListener)
        bus.register("battle-cam-winner", battleCamWinnerListener)
        bus.register("battle-cam-host", battleCamHostListener)
        bus.register("battle-cam-start", battleCamStartListener)
        bus.register("battle-cam-list", battleCamListListener)
        bus.register("room-update-topic", roomUpdateTopicListener)
        bus.register("notifications_system_maintenance", systemMaintenanceListener)
        // With a room already present, the stream is resumed instead of requesting a token. Audio
        // is unmuted only when the mute preference, read again here, is off.
        if (currentLiveRoom() != null) {
            if (!(appSettings.preferences as SharedPreferences).getBoolean(".goLiveEventMute.key", false)) {
                streamer().setAudioMute(false)
            }
            streamer().onStart()
            return
        }
        AppLogger.instance.debug("goLive# Init Live Room events")
        requestToken()
    }

    /**
     * The socket connects before anything else. The connection state flow is collected with an
     * empty body. Each stream state and cam jam state emission is passed to a new GoLiveCallback
     * of kind 1 or 2.
     */
    fun onCreate(bundle: Bundle?) {
        val socket = this.socket
        socket.connect()
        initState { }
        loadLiveSettings()
        val connectionState = socket.connectionStateFlow
        collectFlow(connectionState) { }
        launchFlow(streamer().getStreamState()) { GoLiveCallback(this, 1)(it) }
        launchFlow(streamer().getCamJamStateFlow()) { GoLiveCallback(this, 2)(it) }
        streamer().checkBothCamerasAvailable(GoLiveCallback(this, 3))
    }

    /**
     * Undoes every registration from onStart, name for name, and then stops the streamer.
     */
    fun onStop() {
        bus.unregister("room-chat-privacy", roomChatPrivacyListener)
        bus.unregister("set-cdn-url", setCdnUrlListener)
        bus.unregister("load-token", loadTokenListener)
        bus.unregister("room-new-message", roomNewMessageListener)
        bus.unregister("room-messages", roomMessagesListener)
        bus.unregister("remote-disconnect", remoteDisconnectListener)
        bus.unregister("stream-status", streamStatusListener)
        bus.unregister("room-mute-unmute-guest-status", guestMuteStatusListener)
        bus.unregister("room-private-invitation", privateInvitationListener)
        bus.unregister("empty_room", emptyRoomListener)
        bus.unregister("room-error", roomErrorListener)
        bus.unregister("room-member-joined-model", memberJoinedListener)
        bus.unregister("room-member-left", memberLeftListener)
        bus.unregister("room-list", roomListListener)
        bus.unregister("notifications_live_tip", liveTipListener)
        bus.unregister("room-mute-update", muteUpdateListener)
        bus.unregister("room-goal", roomGoalListener)
        bus.unregister("battle-cam-invite", battleCamInviteListener)
        bus.unregister("battle-cams-status", battleCamsStatusListener)
        bus.unregister("battle-cam-response", battleCamResponseListener)
        bus.unregister("room-live", roomLiveListener)
        bus.unregister("battle-cam-topic", battleCamTopicListener)
        bus.unregister("battlecams-available", battleCamsAvailableListener)
        bus.unregister("battle-cam-notification", battleCamNotificationListener)
        bus.unregister("battle-cam-game", battleCamGameListener)
        bus.unregister("battle-cam-tip", battleCamTipListener)
        bus.unregister("battle-cam-winner", battleCamWinnerListener)
        bus.unregister("battle-cam-host", battleCamHostListener)
        bus.unregister("battle-cam-start", battleCamStartListener)
        bus.unregister("battle-cam-list", battleCamListListener)
        bus.unregister("room-update-topic", roomUpdateTopicListener)
        bus.unregister("notifications_system_maintenance", systemMaintenanceListener)
        streamer().onStop()
    }

    /**
     * The accept sound plays first. In private mode the invitation is accepted directly. Otherwise
     * changeMode requests private mode with the invitation attached, since !isOnlyPrivate is then
     * true.
     */
    fun acceptPrivateInvitation(event: PrivateInvitationEvent) {
        mediaPlayer.playOneShot(R.raw.private_accepted)
        if (isOnlyPrivate) {
            subscribeTo(
                lfRepository.send(
                    LiveEventRequest(
                        InvitationResponseEvent::class.java,
                        InvitationResponseEvent(event),
                        "room-private-accept"
                    )
                )
            )
            return
        }
        changeMode(event)
    }

    /**
     * The member is first dropped from the local room list through onMemberLeft's public branch,
     * before the block request is sent. BlockUserCallback then receives the mapped result together
     * with the user id.
     */
    fun blockMember(userId: String) {
        onMemberLeft(GoLiveMemberLeaveEvent("public", userId))
        val request = friendshipRepository.api
            .blockMemberOnLive(BlockUserOnLiveBody(userId))
            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
        // A failed request counts as not blocked.
        subscribeWithResult(request.onErrorReturn { false }, BlockUserCallback(this, userId)) { }
    }

    /**
     * The server lets the member back into the rooms; the block list is loaded again once it did.
     */
    fun unblockUser(userId: String) {
        val request = friendshipRepository.api
            .unblockMemberOnLive(BlockUserOnLiveBody(userId))
            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
        // Only a true result reloads the block list. False and null leave it as it is.
        subscribeWithValue(request) { if (it == true) loadLiveSettings() }
    }

    /** The members sheet's search text, and the room's members whose name or slug holds it (the sheet's list). */
    val userSearch = ObservableValue("")
    /**
     * Each new search text switches to a fresh mapping of the room members. Matching ignores case,
     * so "ann" matches the name "Joanna".
     */
    val users = userSearch.switchMap { text ->
        _roomMembers.map { members -> members.filter { it.name.contains(text, true) || it.slug.contains(text, true) } }
    }

    fun searchUsers(text: String) = userSearch.setValue(text)

    /**
     * The access token comes from storage.source cast to TokenProvider. onStart calls this when
     * there is no room yet.
     */
    fun requestToken() {
        subscribeTo(
            lfRepository.send(
                LiveEventRequest(
                    RequestStartLiveRoomEvent::class.java,
                    RequestStartLiveRoomEvent((storage.source as TokenProvider).getAccessToken()),
                    "request-token"
                )
            )
        )
    }

    /**
     * Rows are topic, then the mute-non-tippers setting (false while settings are unset), then
     * joined users. Before a round starts, the invited label (only if any are invited), invited
     * rows, the search bar, and available rows or a not-found placeholder follow.
     */
    fun buildCamJamItems(state: HostCamJamViewState) {
        val items = ArrayList<CamJamItem>()
        val isStarted = state.isRoundRunning
        items.add(TopicItem(state.camJamTopic))
        val muteNonTippers = roomSettings.value?.muteNonTippers == true
        items.add(CamJamSettingsItem(muteNonTippers))
        val participants = state.allModels.filter { it.role == CamJamUserJoined }
        items.addAll(participants.map { CamJamUserItem(it, isStarted) })
        // While a round runs, only the topic, settings and joined rows appear.
        if (!isStarted) {
            val invited = state.allModels.filter { it.role == CamJamUserInvited }
            if (invited.isNotEmpty()) {
                items.add(PlaceholderItem("invited_creators_label_id"))
            }
            items.addAll(invited.map { CamJamUserItem(it, false) })
            items.add(PlaceholderItem("search_bar_id"))
            val available = state.allModels.filter { it.role == CamJamUserAvailable }
            if (available.isEmpty()) {
                items.add(PlaceholderItem("creators_not_found_id"))
            } else {
                // Three joined or invited creators fill the cam jam
                val isFull = participants.size + invited.size >= 3
                items.addAll(available.map { CamJamUserItem(it, isFull) })
            }
        }
        // distinctBy keeps the first row for each id. The list is written onto the passed state
        // object itself.
        state.camJamItems = items.distinctBy { it.id }
    }

    /**
     * Reads the public viewerCount alias, which is the same object as _viewerCount, and returns
     * the initial state when it is null.
     */
    fun currentViewerCount(): ViewerCountState {
        return viewerCount.value ?: ViewerCountState(31)
    }

    fun currentMaintenance(): DisplayableMaintenance {
        return _goLiveSystemMaintenanceEvent.value ?: DisplayableMaintenance()
    }

    /**
     * Null until the room event has been stored in liveRoomEvent. Most senders here check for
     * this.
     */
    fun currentLiveRoom(): LiveRoomEvent? {
        return liveRoomEvent.value
    }

    /**
     * Throws NoSuchElementException when no key is selected.
     */
    fun selectedPrivateMember(): DisplayableMember {
        return privateRoomMembers.keys.first { it.isSelected }
    }

    /**
     * Copies each key so observers never hold the keys that are mutated in place. The order
     * follows the map's iteration.
     */
    fun privateMembersCopy(): ArrayList<DisplayableMember> {
        val keys = privateRoomMembers.keys
        val members = ArrayList<DisplayableMember>(keys.size)
        for (member in keys) {
            members.add(member.copy())
        }
        return members
    }

    /**
     * The choice is fixed by isNgsEnabled: primary for NGS, secondary otherwise.
     */
    fun streamer(): LiveStreamer {
        return if (isNgsEnabled) {
            multiStreamer.primary as LiveStreamer
        } else {
            multiStreamer.secondary as LiveStreamer
        }
    }

    fun camJamState(): ObservableValue<HostCamJamViewState> {
        return camJamStateLazy.value
    }

    /**
     * Does nothing when already offline. It requests the public mode, stops the cam jam timers,
     * leaves a game with a non-empty id, and ends the round while keeping the creators list. It
     * does not post an offline status itself.
     */
    fun goOffline() {
        if (!isOffline) {
            val goPrivateEvent = GoLivePrivateEvent.getGoPrivateEvent(false)
            subscribeTo(
                lfRepository.send(
                    LiveEventRequest(GoLivePrivateEvent::class.java, goPrivateEvent, "room-change-mode")
                )
            )
            camJamSubscription?.dispose()
            camJamSubscription = null
            camJamTimerSubscription?.dispose()
            camJamTimerSubscription = null
            _camJamTimer.postValue(0)
            _camJamTimerText.postValue("")
            _isCamJamRunning.postValue(false)
            val state = camJamState().value
            if (state != null) {
                if (state.gameId.length > 0) {
                    subscribeTo(
                        lfRepository.send(
                            LiveEventRequest(
                                CamJamResponseSendEvent::class.java,
                                CamJamResponseSendEvent(leave = true, gameId = state.gameId),
                                "battle-cam-response"
                            )
                        )
                    )
                }
                val newState = state.copy(isRoundRunning = false)
                buildCamJamItems(newState)
                camJamState().postValue(newState)
            }
        }
    }

    companion object {

        @JvmStatic
        fun endCamJam(viewModel: GoLiveViewModel) {
            if (viewModel.isCamJam) {
                val state = viewModel.camJamState().value
                if (state != null) {
                    if (state.gameId.length > 0) {
                        viewModel.subscribeTo(
                            viewModel.lfRepository.send(
                                LiveEventRequest(
                                    CamJamResponseSendEvent::class.java,
                                    CamJamResponseSendEvent(leave = true, gameId = state.gameId),
                                    "battle-cam-response"
                                )
                            )
                        )
                    }
                    viewModel.camJamSubscription?.dispose()
                    viewModel.camJamSubscription = null
                    viewModel.camJamTimerSubscription?.dispose()
                    viewModel.camJamTimerSubscription = null
                    viewModel._camJamTimer.postValue(0)
                    viewModel._camJamTimerText.postValue("")
                    viewModel._isCamJamRunning.postValue(false)
                    val newState = state.copy(allModels = emptyList(), isRoundRunning = false)
                    viewModel.buildCamJamItems(newState)
                    viewModel.camJamState().postValue(newState)
                }
            }
            viewModel.setOffline(null)
            viewModel.streamer().stopBroadcast()
        }
    }
}
