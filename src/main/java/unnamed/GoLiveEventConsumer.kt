/*
 * Turns parsed socket events from a live broadcast session into updates of the view model's
 * observable state. Each consumer instance serves one numeric event type: the companion's
 * getEventClass picks the class the base listener parses JSON into, and handleEvent casts the item
 * back and branches on the same number. Calls that arrive off the main thread are re-posted
 * through the view model's handler, so every write to the chat item list, the private member map
 * and the value holders happens on the main thread. Most branches read a holder's current value,
 * build a copy with changes and set it again. Cam jam branches usually run buildCamJamItems on the
 * new state before storing it.
 */
package unnamed

import android.os.Looper

import android.text.Html
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.model.DisplayableStreamBan
import com.valvodor.loyalfanscreator.goliveskeleton.model.GoalLevelReached
import com.valvodor.loyalfanscreator.goliveskeleton.model.LiveRoomGoal
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.hostcamjamlib.model.body.GetCreatorByIdBody
import com.valvodor.loyalfanscreator.model.view.live.DisplayableTips
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleGameEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleHostEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleStartEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleTipEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleWinnerEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteResponseEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamModelAvailableEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamRequestUsersEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamResponseReceiveEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamStatusEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamTopicEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamUsersListEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CdnUrlEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveChangeChatTopicEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveChatNewMessageReceiveEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveErrorEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveGuestsMuteEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveMemberJoinEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveMemberLeaveEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveMembersListEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLivePrivateFeedbackEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.socketcomlib.events.LiveMuteMemberEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.LiveRoomEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.LiveTipEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.RoomLiveEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.SystemMaintenanceEvent
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Consumes one socket event type per instance. eventType picks both the class the JSON is parsed
 * into (getEventClass) and the branch in handleEvent, so the two mappings must stay in step.
 */
class GoLiveEventConsumer(
    gson: Gson,
    val viewModel: GoLiveViewModel,
    val eventType: Int
) : JsonEventListener(gson, eventType.getEventClass()) {

    /**
     * The cast in each branch must match the class getEventClass chose for eventType, or it throws
     * ClassCastException. Every branch returns, so at most one branch runs per event. When the
     * call is re-posted, the method runs a second time with the same item, and that second run
     * does the real work.
     */
    override fun handleEvent(item: Any) {
        // The socket hands events over on its own thread; the view model's values are set on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The first call does nothing more after posting. The posted call passes the looper
            // check and falls through to the branch for eventType.
            viewModel.handler.post { handleEvent(item) }
            return
        }
        // Branches 7, 8, 9 and 11, and the handlers for 24, 25 and 27, cast to nullable types, so
        // a null item is accepted there. The other branches cast to non-null types and throw on
        // null.
        when (eventType) {
            0 -> {
                // The checks run in order: duplicated session first, then stream ban, then an
                // error with no type. An error that has a non-empty errorType and is neither of
                // the first two is only logged.
                item as GoLiveErrorEvent
                val list = viewModel.chatItems
                AppLogger.instance.error("Room error received: $item")
                if (item.isDuplicatedSession()) {
                    viewModel.duplicatedSession.setValue(true)
                } else if (item.isStreamBanned()) {
                    // A ban is shown only when both message and reason are present. If either is
                    // missing, the event is logged and nothing is displayed.
                    if (item.message != null && item.reason != null) {
                        viewModel.streamBan.setValue(DisplayableStreamBan(item.message!!, item.reason!!))
                    }
                } else if (item.errorType.isNullOrEmpty()) {
                    // The status line is appended to the shared chat list, and the same list
                    // instance is posted again. A null message adds nothing.
                    item.message?.let { list.add(GoLiveSessionStatus(it)); viewModel._chatList.setValue(list) }
                }
                return
            }

            1 -> {
                item as GoLiveMemberJoinEvent
                val membersData = viewModel._roomMembers
                val map = viewModel.privateRoomMembers
                // A join with a null mode returns from handleEvent at once, so it changes no
                // state.
                when (item.mode ?: return) {
                    "public", "offline" -> {
                        // The current members are copied into a new ArrayList so the holder
                        // receives a fresh instance. With no current value the copy starts empty.
                        val members = membersData.getValue()?.let { ArrayList(it) } ?: ArrayList()
                        // A member counts as a guest when it has no userId or has a socketId, and
                        // the socketId is preferred as its id. Example: userId "u1" with socketId
                        // "s9" gives a guest with id "s9". With both null, id is null and id!!
                        // throws.
                        val isGuest = item.userId == null || item.socketId != null
                        val id = item.socketId ?: item.userId
                        // A duplicate id is not added again. The list is still posted and the
                        // viewer count refreshed, so a repeated join leaves the count at the
                        // current member total.
                        if (members.firstOrNull { it.id == id } == null) {
                            members.add(DisplayableMember(
                                id!!,
                                item.userName,
                                item.userSlug,
                                item.userImageUrl,
                                isGuest
                            ))
                        }
                        membersData.setValue(members)
                        // The viewer count is a copy of the current count with the public member
                        // total as the second argument. The remaining arguments are fixed
                        // literals.
                        viewModel._viewerCount.setValue(ViewerCountState.copy(viewModel.currentViewerCount(), members.size, 0, false, false, false, 30))
                    }
                    "private" -> {
                        // Only the first member to join an empty private map gets hasNewMessage
                        // set to true. Each joiner gets an empty message list, and userId!! throws
                        // if the join has no userId.
                        val first = map.keys.isEmpty()
                        map[DisplayableMember(
                            item.userId!!, item.userName,
                            item.userSlug,
                            item.userImageUrl,
                            isGuest = item.socketId != null,
                            hasNewMessage = first
                        )] = ArrayList()
                        // The member list is refreshed before the private chat, so the chat
                        // refresh sees the new member.
                        viewModel.updatePrivateMembers()
                        viewModel.updatePrivateChat()
                    }
                    else -> {
                        AppLogger.instance.warn("Member joined in mode ${item.mode}")
                    }
                }
                return
            }

            2 -> {
                item as GoLiveMemberLeaveEvent
                // All leave handling, including any member or count changes, is done by the view
                // model.
                viewModel.onMemberLeft(item)
                return
            }

            3 -> {
                item as GoLiveMembersListEvent
                // As with single joins, a list with no mode is ignored entirely.
                val mode = item.mode ?: return
                // Members are built before the mode is checked, so an unknown mode still evaluates
                // userId!! and can throw when both socketId and userId are null.
                val members =
                    item.users.map {
                        val isGuest = it.userId == null || it.socketId != null
                        DisplayableMember(
                            it.socketId ?: it.userId!!,
                            it.userName,
                            it.userSlug,
                            it.userImageUrl,
                            isGuest
                        )
                    }
                val map = viewModel.privateRoomMembers
                when (mode) {
                    "public", "offline" -> {
                        // In public or offline mode the private map is cleared first, so members
                        // from an earlier private session do not remain. The public list is then
                        // replaced as a whole, not merged.
                        map.clear()
                        viewModel.updatePrivateMembers()
                        viewModel._roomMembers.setValue(members)
                        viewModel._viewerCount.setValue(ViewerCountState.copy(viewModel.currentViewerCount(), members.size, 0, false, false, false, 30))
                    }

                    "private" -> {
                        // Only the last member of the list is flagged with hasNewMessage. With
                        // three members, only the third is flagged; an empty list flags nobody and
                        // leaves the map empty.
                        members.lastOrNull()?.hasNewMessage = true
                        map.clear()
                        members.forEach { map[it] = ArrayList() }
                        viewModel.updatePrivateMembers()
                        viewModel.updatePrivateChat()
                    }
                    else -> {
                        AppLogger.instance.warn("Members list received in mode ${item.mode}")
                    }
                }
                return
            }

            4 -> {
                item as LiveTipEvent
                val list = viewModel.chatItems
                val map = viewModel.privateRoomMembers
                // The sound is chosen from the tip in tenths, using strict comparisons. Example:
                // 12.5 gives 125, which is above 100, so tip2 plays; 80.0 gives 800, above 750, so
                // tip3 plays; 5.0 gives 50, so the plain tip sound plays.
                val soundValue = (item.tipValue * 10.0f).toInt()
                viewModel.mediaPlayer.playOneShot(
                    if (soundValue > 750) R.raw.tip3 else if (soundValue > 100) R.raw.tip2 else R.raw.tip
                )
                val tipValue = item.tipValue
                // Tip value in tenths picks the label and icon of the highest tier reached
                val tipTier = (10.0f * tipValue).toInt()
                val textResId = when {
                    tipTier >= 10000 -> R.string.go_live_tips_crown
                    tipTier >= 5000 -> R.string.go_live_tips_cup
                    tipTier >= 3000 -> R.string.go_live_tips_super_star
                    tipTier >= 2000 -> R.string.go_live_tips_heart_key
                    tipTier >= 1000 -> R.string.go_live_tips_gold_bar
                    tipTier >= 750 -> R.string.go_live_tips_heart
                    tipTier >= 500 -> R.string.go_live_tips_cake
                    tipTier >= 300 -> R.string.go_live_tips_balloons
                    tipTier >= 200 -> R.string.go_live_tips_flowers
                    tipTier >= 150 -> R.string.go_live_tips_surprise
                    tipTier >= 100 -> R.string.go_live_tips_thumb_up
                    tipTier >= 75 -> R.string.go_live_tips_cash
                    else -> R.string.go_live_tips_wink
                }
                // This uses the same thresholds as textResId, in the same order. Both lists must
                // change together, or a tip's label and icon stop matching.
                val iconResId = when {
                    tipTier >= 10000 -> R.drawable.ic_tips_crown
                    tipTier >= 5000 -> R.drawable.ic_tips_cup
                    tipTier >= 3000 -> R.drawable.ic_tips_star
                    tipTier >= 2000 -> R.drawable.ic_tips_heart_key
                    tipTier >= 1000 -> R.drawable.ic_tips_gold
                    tipTier >= 750 -> R.drawable.ic_tips_heart
                    tipTier >= 500 -> R.drawable.ic_tips_cake
                    tipTier >= 300 -> R.drawable.ic_tips_balloons
                    tipTier >= 200 -> R.drawable.ic_tips_flower
                    tipTier >= 150 -> R.drawable.ic_tips_surprise
                    tipTier >= 100 -> R.drawable.ic_tips_thumb_up
                    tipTier >= 75 -> R.drawable.ic_tips_cash
                    else -> R.drawable.ic_tips_wink
                }
                // A tip with no member gets an empty uid. In private-only mode such a tip matches
                // no member id below.
                val tip = DisplayableTips(
                    textResId,
                    iconResId,
                    tipValue,
                    item.member?.uid ?: "",
                    item.isAnonymous,
                    false
                )
                // forModelSlug is kept only when it differs from the current user's slug. When the
                // tip is for this creator, or both slugs are null, it is set to null.
                val goLiveTips = GoLiveTips(
                    item.message ?: "",
                    tip,
                    item.member?.name ?: "",
                    if (viewModel.user?.slug == item.forModelSlug) null else item.forModelSlug
                )
                // In private-only mode the tip goes only into the sender's private message list.
                // If the sender is not a private member, the tip is dropped. A sender already
                // flagged hasNewMessage refreshes the chat; otherwise the sender is marked
                // selected and the member list is refreshed.
                if (viewModel.isOnlyPrivate) {
                    map.keys.firstOrNull { it.id == item.member?.uid }?.let {
                        map[it]?.add(goLiveTips)
                        if (it.hasNewMessage) {
                            viewModel.updatePrivateChat()
                        } else {
                            it.isSelected = true
                            viewModel.updatePrivateMembers()
                        }
                    }
                } else {
                    // Outside private-only mode the tip is appended to the shared chat list, and
                    // that same list is posted again.
                    list.add(goLiveTips)
                    viewModel._chatList.setValue(list)
                }
                return
            }

            5 -> {
                item as LiveMuteMemberEvent
                val list = viewModel.chatItems
                val membersData = viewModel._roomMembers
                // Every member is copied, so the posted list holds new instances, but only the
                // matching id has its mute flag changed. A null memberMuted counts as unmuted.
                // With no current members, an empty list is posted.
                membersData.setValue(membersData.getValue()?.map {
                    if (it.id == item.memberId)
                        it.copy(mute = item.memberMuted == true)
                    else
                        it.copy()
                } ?: ArrayList())
                // Messages from the member are replaced inside viewModel.chatItems itself (clear
                // then addAll), so the same list instance is posted again.
                val updated = list.map {
                    // Only GoLiveMessage items from the muted member change. Tips, status lines
                    // and topics keep their existing instances.
                    if (it is GoLiveMessage && it.userId == item.memberId) {
                        it.copy(isUserMuted = item.memberMuted == true)
                    } else it
                }
                list.clear()
                list.addAll(updated)
                viewModel._chatList.setValue(list)
                return
            }

            6 -> {
                val liveGoal = item as LiveRoomGoal
                val roomGoalData = viewModel._tipGoalState
                // A null or empty action leaves both the goal and the reached level unchanged.
                if (liveGoal.roomGoalAction.isNullOrEmpty()) return
                // init and set go straight to storing the goal. update also recomputes the reached
                // level before storing. reset stores NULL_OBJECT and stops. Any other action
                // returns with nothing stored.
                when (liveGoal.roomGoalAction) {
                    "init", "set" -> Unit
                    "update" -> {
                        val goalLevelReached = viewModel.goalLevelReached
                        val reached = goalLevelReached.getValue()
                        // A null goal amount counts as 0.0, so any first step with a positive
                        // price is not reached.
                        val goalAmount = liveGoal.goalAmount ?: 0.0
                        var currentAmount = 0.0
                        // With no level reached yet, the last index whose running total fits the
                        // goal is recorded. With prices 10 and 20 and goal 25, step 0
                        // is recorded (10 <= 25).
                        if (reached == null) {
                            for (i in 0 until (liveGoal.steps?.size ?: 0)) {
                                val step = liveGoal.steps?.get(i)
                                currentAmount += step?.stepPrice ?: 0.0
                                // setValue runs for each step that fits, so observers may see the
                                // earlier steps before the last one. Example: prices 10 and 20
                                // with goal 35 record step 0 at 10, then step 1 at 30. The loop
                                // breaks at the first total over the goal.
                                if (currentAmount <= goalAmount) {
                                    // A null step adds 0 to the running total and is never
                                    // recorded, but later steps can still be recorded.
                                    if (step != null) {
                                        goalLevelReached.setValue(GoalLevelReached(step, goalAmount, i))
                                    }
                                } else {
                                    break
                                }
                            }
                        } else {
                            // Once a level is reached, only higher indices are recorded, and the
                            // loop does not break. reached stays the value captured before the
                            // loop. Example: reached index 0, prices 10, 20 and 5, goal 35: step 1
                            // is recorded at 30, then step 2 at 35.
                            for (i in 0 until (liveGoal.steps?.size ?: 0)) {
                                val step = liveGoal.steps?.get(i)
                                currentAmount += step?.stepPrice ?: 0.0
                                if (currentAmount <= goalAmount && reached.stepIndex < i && step != null) {
                                    goalLevelReached.setValue(GoalLevelReached(step, goalAmount, i))
                                }
                            }
                        }
                    }
                    "reset" -> {
                        roomGoalData.setValue(LiveRoomGoal.NULL_OBJECT)
                        return
                    }
                    else -> return
                }
                // The goal itself is stored after init, set and update, and after the reached
                // level has been updated.
                roomGoalData.setValue(liveGoal)
                return
            }

            7 -> {
                // A null response is ignored.
                item as CamJamInviteResponseEvent?
                item?.let {
                    if (it.canceled == true) {
                        val canceled = viewModel.camJamInviteCanceled
                        // A cancel is delivered only while the holder has observers, wrapped in a
                        // ResultWrapper. Without observers the cancel is dropped.
                        if (canceled.hasObservers()) canceled.setValue(ResultWrapper(it))
                    } else {
                        viewModel.camJamInviteResponse.setValue(it)
                    }
                }
                return
            }

            8 -> {
                item as CamJamStatusEvent?
                AppLogger.instance.info(
                    "Cam jam status event: ${viewModel.user?.uid} :: ${!viewModel.isCamJam} :: $item"
                )
                // Only the "battlecams" status is acted on; other statuses are only logged.
                if (item != null && item.status == "battlecams") {
                    // When the event is about this user, the stream switches to cam jam, but only
                    // if it is not already in one. When it is about another creator, that creator
                    // stops being listed as available.
                    if (item.id == viewModel.user?.uid) {
                        if (!viewModel.isCamJam) {
                            val status = StreamStatus.CAM_JAM
                            viewModel._backendStreamStatus.setValue(
                                GoLiveState(
                                    status,
                                    viewModel.user != null && viewModel.user!!.fromStudio,
                                    viewModel.isNgsEnabled
                                )
                            )
                            // The viewer count is reset with zero member counts while the cam jam
                            // starts.
                            viewModel._viewerCount.setValue(ViewerCountState.copy(viewModel.currentViewerCount(), 0, 0, false, false, false, 15))
                            val state = viewModel.camJamState().getValue()
                            // The start button is hidden only when a cam jam state exists and the
                            // user is not its host. With no state it is shown.
                            viewModel.startBattleVisible.setValue(!(state != null && !state.isUserHost))
                            // The chat is reset for the cam jam status before the battle controls
                            // are set from the host flag.
                            viewModel.resetChat(status, null)
                            viewModel.camJamState().getValue()?.let { camJamState ->
                                viewModel.showBattleControls.setValue(camJamState.isUserHost)
                            }
                        }
                    } else {
                        // Only that creator's entry with CamJamUserAvailable is removed; entries
                        // with other roles for the same uid stay.
                        viewModel.camJamState().getValue()?.let { camJamState ->
                            val newState = camJamState.copy(
                                allModels = camJamState.allModels.filter { c ->
                                    !(c.role == CamJamUserAvailable && c.uid == item.id)
                                }
                            )
                            // The items are rebuilt from the new state before the state is stored,
                            // so both are updated by the same event.
                            viewModel.buildCamJamItems(newState)
                            viewModel.camJamState().setValue(newState)
                        }
                    }
                }
                return
            }

            9 -> {
                item as CamJamResponseReceiveEvent?
                val list = viewModel.chatItems
                AppLogger.instance.info("Cam jam response event: $item")
                item?.let {
                    // Kicked or abandoned, when aimed at this user, ends the cam jam and returns
                    // from handleEvent, skipping every state update below.
                    if (it.kicked == true && viewModel.user?.uid == it.modelId) {
                        AppLogger.instance.info("Kicked from camjam go public")
                        GoLiveViewModel.endCamJam(viewModel)
                        return
                    }
                    if (it.abandon == true && viewModel.user?.uid == it.modelId) {
                        AppLogger.instance.info("Abandoned from camjam go public")
                        GoLiveViewModel.endCamJam(viewModel)
                        return
                    }
                    // The accepted case applies only when neither kicked nor abandon is true. When
                    // either flag concerns another creator, that creator's stream is left instead.
                    if (it.kicked != true && it.abandon != true) {
                        if (it.accepted == true) {
                            // Each other user in the response gets cam jam details. The stream url
                            // is empty with no current room, and gameId!! throws if the response
                            // has no game id.
                            item.users?.filter { u -> u.userId != viewModel.user?.uid }?.forEach { u ->
                                viewModel.streamer().setCamJamDetails(
                                    viewModel.currentLiveRoom()?.streamUrl ?: "",
                                    u.userSlug,
                                    u.userId,
                                    u.name,
                                    it.gameId!!
                                )
                            }
                            // The user list for the response's slugs is requested through the
                            // "battle-cam-list" topic. A null slug list sends an empty list.
                            val event =
                                CamJamRequestUsersEvent(it.usersSlugs ?: emptyList())
                            viewModel.subscribeTo(
                                viewModel.lfRepository.send(
                                    ChatTopicRequest(CamJamRequestUsersEvent::class.java, event, "battle-cam-list")
                                )
                            )
                            val camJamState = viewModel.camJamState().getValue()
                            // The topic is added to chat only for a non-host, or when there is no
                            // state yet. An empty topic adds nothing.
                            if (camJamState == null || !camJamState.isUserHost) {
                                val topic = item.camJamTopic ?: ""
                                if (topic.isNotEmpty()) {
                                    list.add(GoLiveTopic(topic, isForHost = false, isStatusChanged = false))
                                    viewModel._chatList.setValue(list)
                                }
                            }
                        } else {
                            AppLogger.instance.debug("Cam jam received response which is not handled: $item")
                        }
                    } else {
                        it.modelId?.let { id -> viewModel.streamer().leaveCamJam(id) }
                    }
                    // Every case that did not return rebuilds the creator list here, including
                    // responses that are not accepted and leave events for other creators.
                    viewModel.camJamState().getValue()?.let { state ->
                        val models = if (item.accepted == true) {
                            item.users?.filter { u -> u.userId != viewModel.user?.uid }
                                ?.map { u ->
                                    CamJamViewer(
                                        u.userId,
                                        u.name,
                                        u.userSlug,
                                        u.imageUrl,
                                        CamJamUserJoined
                                    )
                                } ?: ArrayList()
                        } else {
                            item.users?.filter { u -> u.userId != viewModel.user?.uid }
                                ?.map { u ->
                                    if (u.userId == item.modelId)
                                        CamJamViewer(
                                            u.userId,
                                            u.name,
                                            u.userSlug,
                                            u.imageUrl,
                                            CamJamUserAvailable
                                        )
                                    else CamJamViewer(
                                        u.userId,
                                        u.name,
                                        u.userSlug,
                                        u.imageUrl,
                                        CamJamUserJoined
                                    )
                                } ?: ArrayList()
                        }
                        // leaveCamJam runs for every listed creator, whichever role was assigned
                        // to it.
                        models.forEach { m -> viewModel.streamer().leaveCamJam(m.uid) }
                        val newList = state.allModels.toMutableList()
                        // Entries equal to a new entry are removed, then all new entries are
                        // appended, so matching creators move to the end of the list.
                        newList.removeIf { m -> m in models }
                        newList.addAll(models)
                        // Inside a cam jam the game id comes from the response, and gameId!!
                        // throws if it is null. Outside one, the game id is cleared.
                        val newCreatorListState = if (viewModel.isCamJam) {
                            state.copy(allModels = newList, gameId = item.gameId!!)
                        } else
                            state.copy(allModels = newList, gameId = "")
                        viewModel.buildCamJamItems(newCreatorListState)
                        viewModel.camJamState().setValue(newCreatorListState)
                    }
                }
                return
            }

            10 -> {
                item as GoLiveRoomSettings
                AppLogger.instance.debug("Go live room settings received $item")
                // The settings are stored exactly as received.
                viewModel.roomSettings.setValue(item)
                return
            }

            11 -> {
                item as RoomLiveEvent?
                item?.let {
                    // Without a cam jam state the event is ignored.
                    viewModel.camJamState().getValue()?.let { camJamState ->
                        camJamState.allModels.let { list ->
                            list.find { l -> l.uid == it.uid }?.let { _ ->
                                if (it.mode == "public") {
                                    // A listed creator going public is marked available. Any other
                                    // mode removes it from the list and leaves its stream.
                                    val updated = list.map { md ->
                                        if (md.uid == it.uid) md.copy(role = CamJamUserAvailable) else md
                                    }
                                    (camJamState.copy(allModels = updated)).let { cams ->
                                        viewModel.buildCamJamItems(cams)
                                        viewModel.camJamState().setValue(cams)
                                    }
                                } else {
                                    (camJamState.copy(allModels = list.filter { fl -> fl.uid != it.uid })).let { newCreatorState ->
                                        viewModel.streamer().leaveCamJam(it.uid)
                                        viewModel.buildCamJamItems(newCreatorState)
                                        viewModel.camJamState().setValue(newCreatorState)
                                    }
                                }
                            } ?: run {
                                // A creator that is not listed is fetched only when it goes public
                                // and isNgsEnabled is false. uid!! throws if the event has no uid.
                                if (it.mode == "public" && !viewModel.isNgsEnabled) {
                                    // The cam jam API is the one the creator search uses; the fetched creator
                                    // is appended to the state captured before the request.
                                    val service = viewModel.creatorsRepository.value as CamJamApi
                                    // The fetched creator is appended to the state captured when
                                    // the event arrived, so changes stored while the request ran
                                    // are replaced by this copy.
                                    viewModel.subscribeWithValue(
                                        service.getCreatorById(GetCreatorByIdBody(it.uid!!))
                                            .map { r -> CamJamViewer(r.user.uid, r.user.name, r.user.slug, r.user.profilePhoto?.images?.medium) }
                                    ) { creator ->
                                        viewModel.camJamState().setValue(
                                            camJamState.copy(allModels = camJamState.allModels + creator)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }

            12 -> {
                (item as SystemMaintenanceEvent).let {
                    val maintenanceData = viewModel._goLiveSystemMaintenanceEvent
                    AppLogger.instance.info("New system maintenance received: ${it.systemNotif.name} ${it.systemNotif.state}")
                    // For "hermes" the state goes into the first copy parameter. For "interact" it
                    // goes into the first two. Any other name is logged and changes nothing.
                    when (it.systemNotif.name) {
                        "hermes" -> {
                            maintenanceData.setValue(viewModel.currentMaintenance().copy(it.systemNotif.state))
                        }
                        "interact" -> {
                            maintenanceData.setValue(
                                viewModel.currentMaintenance().copy(
                                    it.systemNotif.state,
                                    it.systemNotif.state
                                )
                            )
                        }
                    }
                }
                return
            }

            13 -> {
                // A topic for a different game returns from handleEvent, skipping the room and
                // chat updates too. With no cam jam state, it continues with the updates below.
                item as CamJamTopicEvent
                val list = viewModel.chatItems
                viewModel.camJamState().getValue()?.let { camJamState ->
                    if (item.gameId != camJamState.gameId) return
                    camJamState.copy(camJamTopic = item.topic).let { newCreatorListState ->
                        viewModel.buildCamJamItems(newCreatorListState)
                        viewModel.camJamState().setValue(newCreatorListState)
                    }
                }
                // The live room copy keeps the rest of the room unchanged and replaces only its
                // cam jam topic.
                viewModel.currentLiveRoom()?.let { live ->
                    viewModel.liveRoomEvent.setValue(live.copy(camjamTopic = item.topic))
                }
                val state = viewModel.camJamState().getValue()
                // The host's topic goes through updateTopic. For everyone else, an empty topic
                // removes all topic entries from chat and any other topic is appended; the list is
                // posted in both cases.
                if (state != null && state.isUserHost) {
                    viewModel.updateTopic(item.topic)
                } else {
                    if (item.topic.isEmpty()) list.removeIf { it is GoLiveTopic } else {
                        list.add(GoLiveTopic(item.topic, isForHost = false, isStatusChanged = true))
                    }
                    viewModel._chatList.setValue(list)
                }
                return
            }

            14 -> {
                item as CamJamModelAvailableEvent
                viewModel.camJamState().getValue()?.let {
                    // An unavailable creator is removed along with every entry sharing its uid. An
                    // available one is appended with its original-size photo, even if it is
                    // already listed.
                    if (!item.isAvailable) {
                        val models =
                            it.copy(allModels = it.allModels.filter { c -> c.uid != item.model.uid })
                        viewModel.buildCamJamItems(models)
                        viewModel.camJamState().setValue(models)
                    } else {
                        val list = mutableListOf<CamJamViewer>().apply {
                            addAll(it.allModels)
                            add(
                                CamJamViewer(
                                    item.model.uid,
                                    item.model.name,
                                    item.model.slug,
                                    item.model.profilePhoto?.images?.original
                                )
                            )
                        }
                        (it.copy(allModels = list)).let { cams ->
                            viewModel.buildCamJamItems(cams)
                            viewModel.camJamState().setValue(cams)
                        }
                    }
                }
                return
            }

            // Branches 15, 16 and 19 delegate to the battle handlers below, and 21 to 27 delegate
            // to the other private handlers.
            15 -> return handleBattleEvent(
                item
            )

            16 -> return handleBattleGame(
                item
            )

            17 -> {
                item as CamJamBattleHostEvent
                viewModel.camJamState().getValue()?.let { camJamState ->
                    if (camJamState.gameId == item.gameId) {
                        viewModel.camJamState().apply {
                            setValue(camJamState.copy(isUserHost = true))
                        }
                        viewModel.showBattleControls.setValue(true)
                        if (!camJamState.isRoundRunning) viewModel.startBattleVisible.setValue(true)
                    }
                }
                return
            }

            18 -> {
                item as CamJamBattleTipEvent
                val cjVS = viewModel._camJamUsers
                viewModel.camJamState().getValue()?.let { camJamState ->
                    if (camJamState.gameId != item.gameId) return
                    (cjVS.getValue()).let {
                        if (it != null) {
                            // The current user's tips are stored at the top level of the view
                            // state. Another creator's tips go into the matching entry of states,
                            // matched by userId.
                            if (item.modelId == viewModel.user?.uid) {
                                cjVS.setValue(it.copy(tips = item.tipValue))
                            } else (it.states.map { iu ->
                                if (iu.userId == item.modelId) iu.copy(tips = item.tipValue) else iu
                            }).let { result ->
                                cjVS.setValue(it.copy(states = result))
                            }
                        }
                    }
                }
                return
            }

            19 -> return handleBattleWinner(item)

            20 -> {
                // The start event is forwarded unchanged on the "battle-cam-game" topic.
                item as CamJamBattleStartEvent
                viewModel.subscribeTo(
                    viewModel.lfRepository.send(
                        ChatTopicRequest(CamJamBattleStartEvent::class.java, item, "battle-cam-game")
                    )
                )
                return
            }

            21 -> return handleCdnUrl(item)

            22 -> return handleUsersList(item)

            23 -> return handleChatTopic(item)

            24 -> return handleRoomEvent(item)

            25 -> return handleChatMessage(
                item
            )

            // This type parses into Any, and its payload is not read.
            26 -> {
                AppLogger.instance.info("Go live room disconnected")
                viewModel.disconnected.setValue(true)
                return
            }

            27 -> return handlePrivateFeedback(
                item
            )

            else -> {
                (item as GoLiveGuestsMuteEvent).let {
                    // The status line is the guests-muted text when status is true, otherwise the
                    // unmuted text.
                    val list = viewModel.chatItems
                    list.add(
                        GoLiveSessionStatus(
                            if (it.status) viewModel.resourceHandler.context.getString(R.string.go_live_guests_muted) else viewModel.resourceHandler.context.getString(
                                R.string.go_live_guests_unmuted
                            )
                        )
                    )
                    viewModel._chatList.setValue(list)
                    return
                }
            }
        }
    }

    /**
     * Marks the round as running for the current game, then copies wins and tips from the event
     * into the users view state. A different game returns before the scores change. With no
     * creator state, the scores are still updated.
     */
    private fun handleBattleGame(item: Any) {
        ((item as CamJamBattleGameEvent).also {
            viewModel._camJamUsers.let { cjVM ->
                AppLogger.instance.info("---> battle game event: $it")
                viewModel.camJamState().getValue()?.let { state ->
                    if (it.gameId != state.gameId) return
                    state.copy(isRoundRunning = true).let { newState ->
                        viewModel.buildCamJamItems(newState)
                        viewModel.camJamState().setValue(newState)
                    }
                }
                // Each participant's wins and tips are looked up by userId, and a participant
                // missing from the event gets 0 and 0.0. The current user's totals are matched by
                // the user's uid.
                cjVM.getValue()?.let { liveState ->
                    liveState.states.let { participants ->
                        (participants.map { participant ->
                            participant.copy(
                                wins = it.users.find { u -> u.userId == participant.userId }?.wins ?: 0,
                                tips = it.users.find { u -> u.userId == participant.userId }?.tips ?: 0.0
                            )
                        }).let { mutable ->
                            (liveState.copy(
                                states = mutable,
                                currentUserWins = it.users.find { u -> u.userId == viewModel.user?.uid }?.wins ?: 0,
                                tips = it.users.find { u -> u.userId == viewModel.user?.uid }?.tips ?: 0.0
                            )).let { newState ->
                                cjVM.setValue(newState)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts a countdown only when startBattleCounter is true. The timer is set to 5 at once
     * because interval's first tick comes after one second. The ticks 0 to 5 map to 5 down to 0;
     * tick 6 maps to -1, which takeWhile stops, and completion then sets -1.
     */
    private fun handleBattleEvent(item: Any) {
        ((item as CamJamBattleEvent).also {
            if (it.startBattleCounter == true) {
                viewModel.startBattleVisible.setValue(false)
                viewModel._camJamTimer.setValue(5)
                // Any earlier countdown is disposed first, so a repeated start never runs two
                // timers that write the same holder.
                viewModel.camJamTimerSubscription?.dispose()
                val countdown = Observable.interval(1L, TimeUnit.SECONDS)
                    .map { startTime -> 5 - startTime }
                    .takeWhile { c -> c >= 0 }
                viewModel.camJamTimerSubscription = RxSchedulers.applySchedulers(countdown)
                    .doOnComplete { viewModel._camJamTimer.setValue(-1) }
                    .subscribe { count -> viewModel._camJamTimer.setValue(count.toInt()) }
            }
        })
    }

    /**
     * Builds a BattleResult in which index 0 stands for the current user and 1 to 3 stand for the
     * entries of states, shifted by one. It then ends the round, stops the timer and posts a
     * finished line to chat.
     */
    private fun handleBattleWinner(item: Any) {
        (item as CamJamBattleWinnerEvent).also {
            viewModel._camJamUsers.let { cjVS ->
                cjVS.getValue()?.let { cjUsers ->
                    if (it.winner != null) {
                        // When this user is the named winner, the result is index 0, with the
                        // winner's wins as points or 1 when they are missing.
                        if (it.winner?.userId == viewModel.user?.uid) {
                            val gameWinners = listOf(0)
                            val gameBattlePoints = listOf(it.winner?.wins ?: 1)
                            val round = cjVS.getValue()?.fullScreenUserIndex ?: -2
                            BattleResult(false, gameWinners, gameBattlePoints, round).let { battleFinalStats ->
                                viewModel._camJamResult.setValue(ResultWrapper(battleFinalStats))
                            }
                        } else {
                            cjVS.getValue()?.let { current ->
                                val winnerIdx = current.states.indexOfFirst { bp ->
                                    bp.userId == it.winner?.userId
                                }
                                // A named winner not found in states falls back to index 1.
                                // Otherwise its position is shifted by one; for example, states
                                // index 2 becomes 3.
                                val winners = listOf(if (winnerIdx == -1) 1 else winnerIdx + 1)
                                val battlePoints = listOf(it.winner?.wins ?: 1)
                                val round = cjVS.getValue()?.fullScreenUserIndex ?: -2
                                BattleResult(false, winners, battlePoints, round).let { battleFinalStats ->
                                    viewModel._camJamResult.setValue(ResultWrapper(battleFinalStats))
                                }
                            }
                        }
                    } else {
                        // With no named winner, the winner is decided by tips. Missing slots count
                        // as -1 and so never win. Example: own tips 5 with states tips 5 and 3
                        // gives max 5, winners [0, 1] and points [currentUserWins + 1,
                        // states[0].wins + 1].
                        val userTips = cjUsers.tips
                        val user1 = cjUsers.states.getOrNull(0)?.tips ?: -1.0
                        val user2 = cjUsers.states.getOrNull(1)?.tips ?: -1.0
                        val user3 = cjUsers.states.getOrNull(2)?.tips ?: -1.0
                        // The current user's tips have no >= 0 check, so the current user is
                        // always compared, unlike the other slots.
                        val max = maxOf(userTips, user1, user2, user3)
                        val winners = mutableListOf<Int>()
                        if (userTips == max) winners.add(0)
                        if (user1 >= 0 && user1 == max) winners.add(1)
                        if (user2 >= 0 && user2 == max) winners.add(2)
                        if (user3 >= 0 && user3 == max) winners.add(3)
                        val battlePoints = mutableListOf<Int>()
                        if (winners.contains(0))
                            battlePoints.add(cjUsers.currentUserWins + 1)
                        if (winners.contains(1))
                            battlePoints.add((cjUsers.states.getOrNull(0)?.wins ?: 0) + 1)
                        if (winners.contains(2))
                            battlePoints.add((cjUsers.states.getOrNull(1)?.wins ?: 0) + 1)
                        if (winners.contains(3))
                            battlePoints.add((cjUsers.states.getOrNull(2)?.wins ?: 0) + 1)
                        // When everyone ties, that is, the winner count equals the states size
                        // plus the current user, a draw result with empty lists is posted instead.
                        if (winners.size == cjUsers.states.size + 1) BattleResult(
                            true,
                            emptyList(),
                            emptyList(),
                            -2
                        ).let {
                            viewModel._camJamResult.setValue(ResultWrapper(it))
                        } else {
                            BattleResult(false, winners, battlePoints, cjVS.getValue()?.fullScreenUserIndex ?: -2).let {
                                viewModel._camJamResult.setValue(ResultWrapper(it))
                            }
                        }
                    }
                }
            }
            // The round is marked as ended whether or not a users view state existed.
            viewModel.camJamState().getValue()?.let { creatorState ->
                (creatorState.copy(
                    isRoundRunning = false
                )).let { newCreatorState ->
                    viewModel.buildCamJamItems(newCreatorState)
                    viewModel.camJamState().setValue(newCreatorState)
                }
            }
            // The timer subscription is disposed and cleared, and the timer text emptied, so a
            // countdown still running stops writing.
            viewModel.camJamTimerSubscription?.dispose()
            viewModel.camJamTimerSubscription = null
            viewModel._camJamTimerText.setValue("")
            // The start button is shown unless a creator state exists with isUserHost false. With
            // no state it is shown.
            viewModel.startBattleVisible.setValue(viewModel.camJamState().getValue()?.isUserHost != false)
            // The finished line is appended, and the same chat list is posted again.
            viewModel.chatItems.apply {
                add(
                    GoLiveSessionStatus(viewModel.resourceHandler.context.getString(R.string.camjam_battle_finished))
                )
                viewModel._chatList.setValue(this)
            }
        }
    }

    /**
     * Stores the CDN url and marks the stream ready when a live room is known. handleRoomEvent
     * requires both a room and this url, so readiness comes out the same whichever event arrives
     * first.
     */
    private fun handleCdnUrl(item: Any) {
        val event = item as CdnUrlEvent
        viewModel.cdnUrl.setValue(event)
        viewModel.isStreamReady.setValue(viewModel.currentLiveRoom() != null)
        AppLogger.instance.debug("Go live cdn url received: ${viewModel.cdnUrl.getValue() as CdnUrlEvent?}")
        return
    }

    private fun handleRoomEvent(
        item: Any
    ) {
        item as LiveRoomEvent?
        AppLogger.instance.debug("Go live room received $item")
        // A null room is stored as null, and the room settings are then set to null as well.
        viewModel.liveRoomEvent.setValue(item)
        viewModel.roomSettings.setValue(item?.roomSettings)
        viewModel.isStreamReady.setValue(viewModel.currentLiveRoom() != null && viewModel.cdnUrl.getValue() != null)
        // Only the topic changes here, and the cam jam items are not rebuilt. A room without a
        // topic sets it to empty.
        viewModel.camJamState().getValue()?.let {
            val cState = it.copy(camJamTopic = item?.camjamTopic ?: "")
            viewModel.camJamState().setValue(cState)
        }
        // A room without a go-live topic passes an empty string to updateTopic.
        viewModel.updateTopic(item?.goLiveTopic ?: "")
    }

    /**
     * Replaces the whole room member list with the cam jam users. None are guests. Each is marked
     * by room: the current user's own room gets the current-user background only when a users view
     * state exists, and other rooms get the icon of the participant whose slug matches the room
     * name, or 0.
     */
    private fun handleUsersList(item: Any) {
        ((item as CamJamUsersListEvent).usersList.map {
            DisplayableMember(
                it.userId,
                it.name,
                it.userSlug,
                it.imageUrl,
                false,
                it.roomName,
                userMarkColor = if (viewModel.user?.slug == it.roomName) {
                    if (viewModel._camJamUsers.getValue() == null) 0 else R.drawable.camjam_current_user_bkg
                } else {
                    viewModel._camJamUsers.getValue()?.states?.find { iu -> iu.slug == it.roomName }?.iconRes ?: 0
                }
            )
        }).let {
            viewModel._roomMembers.setValue(it)
        }
        return
    }

    /**
     * Updates the topic and the live room copy. With no current live room, liveRoomEvent is set to
     * null.
     */
    private fun handleChatTopic(item: Any) {
        (item as GoLiveChangeChatTopicEvent).let {
            viewModel.updateTopic(it.topic)
            val liveRoom = viewModel.currentLiveRoom()?.copy(goLiveTopic = it.topic)
            viewModel.liveRoomEvent.setValue(liveRoom)
        }
        return
    }

    /**
     * Builds a chat message from a new message event and routes it either to a private member's
     * list or to the shared chat. A null event changes nothing.
     */
    private fun handleChatMessage(item: Any) {
        item as GoLiveChatNewMessageReceiveEvent?
        val list = viewModel.chatItems
        val map = viewModel.privateRoomMembers
        val viewState = viewModel._camJamUsers
        item?.let {
            // The HTML in the message is converted to plain text and trimmed before it is shown.
            val message = Html.fromHtml(
                item.newMessage,
                Html.FROM_HTML_MODE_LEGACY
            ).toString().trim()
            // Sender marks apply only during a cam jam. The current user is recognised by room id
            // or slug, and other senders are matched against the participants' slug or user id.
            val usBgResId = if (viewModel.isCamJam) {
                if (it.fromRoomId == viewModel.user?.uid || it.userSlug == viewModel.user?.slug) {
                    if (viewState.getValue() == null) 0 else R.drawable.camjam_current_user_bkg
                } else {
                    viewState.getValue()?.states?.find { iu ->
                        iu.slug == it.userSlug || iu.userId == it.fromRoomId
                    }?.iconRes ?: 0
                }
            } else 0
            // ownMessage compares the sender with the user's uid. The mute flag comes from the
            // matching room member, so a sender not in the room member list shows as unmuted.
            val goLiveMessage = GoLiveMessage(
                message,
                userName = it.name,
                userSlug = it.userSlug,
                ownMessage = it.userId == viewModel.user?.uid,
                userId = it.userId,
                userPictureUrl = it.pictureUrl,
                isUserGuest = false,
                isWhisper = it.isWhisper == true,
                whisperToUserName = it.whisperUser?.userName,
                whisperToUserSlug = it.whisperUser?.userSlug,
                userMarkColor = usBgResId,
                isUserMuted = viewModel._roomMembers.getValue()?.find { m -> m.id == it.userId }?.mute == true
            )
            // In private-only mode, the user's own messages go to the selected private member and
            // other messages go to the sender's entry. A message with no matching member is
            // dropped. The refresh rules match those for tips in branch 4.
            if (viewModel.isOnlyPrivate) {
                (if (it.userId != viewModel.user?.uid) {
                    map.keys.find { member -> member.id == it.userId }
                } else {
                    viewModel.selectedPrivateMember()
                }).let { member ->
                    if (member != null) {
                        map[member]?.add(goLiveMessage)
                        if (member.hasNewMessage) {
                            viewModel.updatePrivateChat()
                        } else {
                            member.isSelected = true
                            viewModel.updatePrivateMembers()
                        }
                    }
                }
            } else {
                list.add(goLiveMessage)
                viewModel._chatList.setValue(list)
            }
        }
        return
    }

    private fun handlePrivateFeedback(item: Any) {
        item as GoLivePrivateFeedbackEvent?
        val stats = viewModel._viewerCount
        val live = viewModel._backendStreamStatus
        val camJamDisabled = viewModel.isNgsEnabled
        // Every feedback event, even a null one, hides the start button and resets creator state
        // to the first creators page with this user as host, no creators and no game.
        viewModel.startBattleVisible.setValue(false)
        viewModel.camJamState().getValue()?.let {
            val newState = it.copy(
                allModels = listOf(),
                camJamItems = listOf(),
                creatorsNextPageIndex = 1,
                isUserHost = true,
                gameId = "",
                isRoundRunning = false
            )
            viewModel.buildCamJamItems(newState)
            viewModel.camJamState().setValue(newState)
        }
        item?.let {
            when (it.mode) {
                "offline" -> {
                    live.setValue(
                        GoLiveState(
                            StreamStatus.OFFLINE,
                            viewModel.user != null && viewModel.user!!.fromStudio,
                            camJamDisabled
                        )
                    )
                    stats.setValue(ViewerCountState.copy(viewModel.currentViewerCount(), 0, 0, true, false, true, 3))
                    viewModel.streamer().onCamJamUnsupported()
                    viewModel.resetChat(StreamStatus.OFFLINE, null)
                }
                "public" -> {
                    // Going public clears the private map and empties the room members before the
                    // status changes, so private members do not remain in the public view.
                    viewModel.privateRoomMembers.clear()
                    viewModel._roomMembers.setValue(listOf())
                    live.setValue(
                        GoLiveState(
                            StreamStatus.ONLINE,
                            viewModel.user != null && viewModel.user!!.fromStudio,
                            camJamDisabled
                        )
                    )
                    stats.setValue(
                        ViewerCountState.copy(
                            viewModel.currentViewerCount(), 0, 0, false, false, true, 2
                        )
                    )
                    // Battle controls are shown only when isNgsEnabled is false.
                    viewModel.showBattleControls.setValue(!camJamDisabled)
                    viewModel.streamer().onCamJamUnsupported()
                    viewModel.resetChat(StreamStatus.ONLINE, null)
                }
                "private" -> {
                    live.setValue(
                        GoLiveState(
                            StreamStatus.ONLY_PRIVATE,
                            viewModel.user != null && viewModel.user!!.fromStudio,
                            camJamDisabled
                        )
                    )
                    // Private mode passes the private member total as the third count argument.
                    stats.setValue(
                        ViewerCountState.copy(
                            viewModel.currentViewerCount(), 0, viewModel.privateMembersCopy().size, false, true, false, 17
                        )
                    )
                    viewModel.resetChat(StreamStatus.ONLY_PRIVATE, null)
                }
                "goal" -> {
                    // Goal mode changes the status, viewer count and chat, but not the private or
                    // room members.
                    live.setValue(
                        GoLiveState(
                            StreamStatus.GOAL,
                            viewModel.user != null && viewModel.user!!.fromStudio,
                            camJamDisabled
                        )
                    )
                    stats.setValue(ViewerCountState.copy(viewModel.currentViewerCount(), 0, 0, false, false, true, 3))
                    viewModel.resetChat(StreamStatus.GOAL, null)
                }
                else -> AppLogger.instance.warn("Stream status changed ${item.mode}")
            }
        }
        return
    }

    companion object {

        /**
         * Numbers here must match the branches in handleEvent. 0 and any unlisted number parse as
         * GoLiveErrorEvent; 28 is the guests-mute event that handleEvent handles in its else branch.
         */
        private fun Int.getEventClass(): Class<*> = when (this) {
            1 -> GoLiveMemberJoinEvent::class.java
            2 -> GoLiveMemberLeaveEvent::class.java
            3 -> GoLiveMembersListEvent::class.java
            4 -> LiveTipEvent::class.java
            5 -> LiveMuteMemberEvent::class.java
            6 -> LiveRoomGoal::class.java
            7 -> CamJamInviteResponseEvent::class.java
            8 -> CamJamStatusEvent::class.java
            9 -> CamJamResponseReceiveEvent::class.java
            10 -> GoLiveRoomSettings::class.java
            11 -> RoomLiveEvent::class.java
            12 -> SystemMaintenanceEvent::class.java
            13 -> CamJamTopicEvent::class.java
            14 -> CamJamModelAvailableEvent::class.java
            15 -> CamJamBattleEvent::class.java
            16 -> CamJamBattleGameEvent::class.java
            17 -> CamJamBattleHostEvent::class.java
            18 -> CamJamBattleTipEvent::class.java
            19 -> CamJamBattleWinnerEvent::class.java
            20 -> CamJamBattleStartEvent::class.java
            21 -> CdnUrlEvent::class.java
            22 -> CamJamUsersListEvent::class.java
            23 -> GoLiveChangeChatTopicEvent::class.java
            24 -> LiveRoomEvent::class.java
            25 -> GoLiveChatNewMessageReceiveEvent::class.java
            // This event type parses into Any, because branch 26 only logs and flags the
            // disconnect.
            26 -> Any::class.java
            27 -> GoLivePrivateFeedbackEvent::class.java
            28 -> GoLiveGuestsMuteEvent::class.java
            else -> GoLiveErrorEvent::class.java
        }
    }

}
