package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.WebView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.body.DeleteRecordedVideoBody
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagelib.model.MmAudience
import com.valvodor.loyalfanscreator.massmessagelib.model.MmUsersBody
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewMessageAutomationResponse
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.messagesautomationslib.event.MessageStatusUpdateEvent
import com.valvodor.loyalfanscreator.messagesautomationslib.model.AutomatedMessageModel
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsRule
import com.valvodor.loyalfanscreator.messagesautomationslib.model.toMessageAutomationsMessage
import com.valvodor.loyalfanscreator.messagesautomationslib.model.toMessageAutomationsPayload
import com.valvodor.loyalfanscreator.messagesautomationslib.model.toMessagesAutomationsRule
import com.valvodor.loyalfanscreator.messagesautomationslib.model.toMessagesAutomationsRuleAction
import com.valvodor.loyalfanscreator.model.view.massmessage.DisplayableMassMessageOptions
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder
import com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel
import java.util.UUID

/**
 * One function object whose behaviour is picked by caseId: owner and value are the captured
 * values, and input is the argument of each call. Every case casts all three to fixed types, so a
 * wrong pairing throws ClassCastException on invoke.
 */
class SwitchLambda2 : (Any?) -> Any? {
    @JvmField
    val value: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val caseId: Int

    /* caseId 8: created by no file (ActionBinding stands in no file)
    /**
     * Fixes caseId 8: list is held in value and binding in owner.
     */
    constructor(list: List<Any?>?, binding: ActionBinding?) {
        value = list
        owner = binding
        caseId = 8
    }
    */

    /**
     * Fixes caseId 25. The model argument is not stored; only list (value) and map (owner) reach
     * invoke.
     */
    constructor(list: List<Any?>?, map: Map<Any?, Any?>?, model: MessageAutomationsViewModel?) {
        value = list
        owner = map
        caseId = 25
    }

    /**
     * Fixes caseId 21. The viewModel argument is not stored.
     */
    constructor(map: Map<Any?, Any?>?, model: AutomatedMessageModel?, viewModel: MessageAutomationsViewModel?) {
        owner = map
        value = model
        caseId = 21
    }

    /**
     * General constructor. caseId must be one whose casts match owner and value. Any caseId
     * outside 0 to 28 takes the drawable branch, so owner must then be a Context and value an Int.
     */
    constructor(caseId: Int, owner: Any?, value: Any?) {
        this.caseId = caseId
        this.owner = owner
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Cases 2, 3, 5, 6 and 7 return an object. Every other case returns Unit and acts only
        // through side effects.
        return when (caseId) {
            /* kind 0: created by no file (unresolved reference 'IncomeEntry'.)
            0 -> {
                val model = owner as IncomeSummaryViewModel
                val entries = value as List<IncomeEntry>
                val uiState = input as ListUiState
                val summaryRepository = model.summaryRepository
                val summaryFormatter = model.summaryFormatter
                val rows = entries.mapIndexed { index, entry ->
                    val type = entry.type
                    // Unrecognised type strings show text_missing_text instead of failing.
                    val label = summaryRepository.context.getString(when (type) {
                        "referral" -> R.string.referral_text
                        "penalty" -> R.string.penalties_text
                        "premium_content" -> R.string.premium_content_text
                        "lcm_audio" -> R.string.locked_audio_message_text
                        "lcm_image" -> R.string.locked_image_message_text
                        "lcm_video" -> R.string.locked_video_message_text
                        "reimbursement" -> R.string.refunds_text
                        "shoutout" -> R.string.shout_out_text
                        "private" -> R.string.live_private_text
                        "tip" -> R.string.surprises_text
                        "lcm_gif" -> R.string.locked_gif_message_text
                        "bonus" -> R.string.bonus_text
                        "total" -> R.string.total_text
                        "lcm_text" -> R.string.locked_text_message_text
                        "subscription" -> R.string.subscription_text
                        "message" -> R.string.messages_text
                        "offline_tip" -> R.string.income_tips_text
                        "videocall" -> R.string.video_call_text
                        "chargeback" -> R.string.charge_backs_text
                        "clip_store" -> R.string.clip_store_text
                        else -> R.string.text_missing_text
                    })
                    // String.format uses the default locale, so some locales print a comma. For
                    // example, 12.5 becomes "$12.50" or "$12,50".
                    val amountText = String.format("$%.2f", entry.amount)
                    // rows alternate background colours; deductions are highlighted
                    IncomeRow(label, if (index % 2 == 0) ContextResourceHelper.getColor(
                        summaryFormatter.context,
                        R.color.app_background
                    ) else ContextResourceHelper.getColor(summaryFormatter.context, R.color.app_background_secondary), ContextResourceHelper.getColor(summaryFormatter.context, if (type == "penalty" || type == "reimbursement" || type == "chargeback") R.color.app_primary_color else R.color.app_text_color), when (type) {
                        "total", "penalty", "reimbursement", "chargeback" -> true
                        else -> false
                    }, amountText)
                }
                uiState.list = rows
                uiState.isLoading = false
                Unit
            }
            */
            /* kind 1: created by no file (unresolved reference 'ChartStyle'.)
            1 -> {
                val chartStyle = owner as ChartStyle
                val chartViewModel = value as ChartViewModel
                val scope = input as ChartScope
                scope.drawContent()
                // Content is drawn before the colour is read, so the styled layer is painted over
                // it.
                val color = (chartViewModel.colorState.current() as ColorResolver2).color
                scope.drawStyled(chartStyle, ColorFilterHolder(color))
                Unit
            }
            */
            /* kind 2: created by no file (unresolved reference 'ModelOwner'.)
            2 -> {
                val modelOwner = owner as ModelOwner
                val holder = value as RequestPayloadHolder
                // The holder is registered before active becomes true. The returned callback is
                // bound to the same owner and holder.
                modelOwner.registry.register(holder)
                modelOwner.active.value = true
                BoundCallback(2, modelOwner, holder)
            }
            */
            /* kind 3: created by no file (unresolved reference 'ColumnLayout'.)
            3 -> {
                val spanLayout = owner as ColumnLayout
                val resolver = value as OffsetResolver
                // input must be the Int index of a line. Items of that line are numbered
                // consecutively from firstItemIndex, one per span.
                val line = spanLayout.getLineConfiguration(input as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, LongValue>>(spans.size)
                var startSlot = 0
                // startSlot grows by each span, so each item's constraints begin where the
                // previous item ended. For spans 1, 2 and 1, the items get slots 0 to 0, 1 to 2,
                // and 3 to 3.
                for (i in 0 until spans.size) {
                    val span = (spans[i] as SpanItem).packedValue.toInt()
                    result.add(Pair(itemIndex, LongValue(resolver.childConstraints(startSlot, span))))
                    itemIndex++
                    startSlot += span
                }
                result
            }
            */
            /* kind 4: created by no file (unresolved reference 'OffsetResolver'.)
            4 -> {
                val resolver = owner as OffsetResolver
                val renderer = value as TableRenderer
                val index = input as Int
                val spanLayout = resolver.spanLayout
                val slotsPerLine = spanLayout.slotsPerLine
                val span = spanLayout.spanOf(index)
                // The item is always measured from slot 0 with its own span, whatever its position
                // in the line.
                renderer.measureItem(index, 0, span, resolver.childConstraints(0, span), renderer.itemProvider)
            }
            */
            /* kind 5: created by no file (unresolved reference 'FilterState'.)
            5 -> {
                val filterState = owner as FilterState
                // The returned callback is bound to the same filter state and key.
                filterState.activeKeys.track(value)
                BoundCallback(3, filterState, value)
            }
            */
            /* kind 6: created by no file (unresolved reference 'ReactionState'.)
            6 -> {
                val reactionState = owner as ReactionState
                val reactionSource = value as ReactionSource
                val map = input as Map<Any?, Any?>
                FilterState(reactionState, map, reactionSource)
            }
            */
            /* kind 7: created by no file (unresolved reference 'WebClient'.)
            7 -> {
                val url = owner as String
                val onCreated = value as (WebView) -> Unit
                val context = input as Context
                val webView = WebView(context)
                // JavaScript is enabled before loadUrl so it already applies to the first page.
                // onCreated receives a view that has already started loading.
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = WebClient()
                webView.loadUrl(url)
                onCreated(webView)
                webView
            }
            */
            /* kind 8: created by no file (unresolved reference 'ActionBinding'.)
            8 -> {
                val list = value as List<Any?>
                val binding = owner as ActionBinding
                val scope = input as PlaceableScope
                val pairs = PlacementHelper.pairWithOffsets(list, binding.placeablesProvider as () -> Any?)
                // A null result places nothing.
                if (pairs != null) {
                    for (i in 0 until pairs.size) {
                        val pair = pairs[i] as Pair<*, *>
                        val item = pair.first as PlaceableItem
                        val offsetProvider = pair.second as (() -> Any?)?
                        PlaceableScope.placeAt(
                            scope, item, if (offsetProvider != null) (offsetProvider() as OffsetBox).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            */
            9 -> {
                val model = owner as LiveRecordedVideosViewModel
                val video = value as LiveRecordedVideo
                val uid = video.uid
                val repository = model.videoSource
                val userProfile = repository.value as RecordedVideosRepository
                // The uid is captured into case 10, so the deleted-video action names this video.
                // The call's result value is not used.
                model.subscribeWithCallbacks(
                    userProfile.api.deleteRecordedVideo(DeleteRecordedVideoBody(uid))
                        .map { it.success },
                    SwitchLambda2(10, model, uid)
                )
                Unit
            }
            10 -> {
                val model = owner as LiveRecordedVideosViewModel
                val uid = value as String
                // Case 10 ignores input and only reports the captured uid.
                model.paginationSource.eventSubject.onNext(MediaDownloadDeleted(uid))
                Unit
            }
            /* kind 11: created by no file (unresolved reference 'RecordedVideosFilter'.)
            11 -> {
                val filter = owner as RecordedVideosFilter
                val model = value as LiveRecordedVideosViewModel
                val state = input as LiveRecordedVideosViewState
                // videoStatus is forced to 1 whatever the filter holds. The other fields are
                // copied before refresh, so refresh sees the new filter.
                state.videoStatus = 1
                state.sort = filter.sort
                state.message = filter.message
                state.page = filter.page
                model.refresh()
                Unit
            }
            */
            /* kind 12: created by no file (unresolved reference 'PlaybackState'.)
            12 -> {
                val model = owner as MassMessageMembersViewModel
                val searchTerm = value as String?
                val state = input as PlaybackState
                // Rows are cleared but the selection is kept while the new user list loads.
                model.showUsers(emptyList(), state.selectedUsers)
                model.updateState(StateSwitchLambda(22))
                val repository = model.membersRepository
                val listType = state.listType
                val filterId = state.filterId
                val audienceType = state.audienceType
                val audienceValue = state.audienceValue
                val request = MmUsersBody(listType)
                // Optional fields are set only when present. Audience needs both a type and a
                // value, or it is omitted.
                if (searchTerm != null) {
                    request.searchTerm = searchTerm
                }
                if (filterId != null) {
                    request.filterId = filterId
                }
                if (audienceType != null && audienceValue != null) {
                    request.audience = MmAudience(audienceType, audienceValue)
                }
                val dataSource = repository.target as MembersDataSource
                val subscription = SingleSchedulers.subscribeOnIo(dataSource.api.getUsers(request).transform(ResponseMapper.DEFAULT))
                    .transform(SwitchCallback(model, 16))
                    .subscribeWith(SuccessHandler.NO_OP, ErrorHandler.NO_OP)
                // The handle is kept in usersRequest and also added to disposables, so it is
                // disposed with the view model.
                model.usersRequest = subscription as SubscriptionHandle
                model.disposables.add(subscription)
                Unit
            }
            */
            /* kind 13: created by no file (unresolved reference 'PlaybackState'.)
            13 -> {
                val selected = owner as ArrayList<*>
                val model = value as MassMessageMembersViewModel
                val state = input as PlaybackState
                state.selectedUsers = selected
                model.showUsers(state.users, selected)
                Unit
            }
            */
            /* kind 14: created by no file (unresolved reference 'FollowerState'.)
            14 -> {
                val followerState = owner as FollowerState
                val follower = value as DisplayableMmFollower
                val host = followerState.host
                // Without a host the follower stays selected and nothing is emitted.
                if (host != null) {
                    val massMessagesViewModel = host.requireViewModel() as MassMessagesViewModel
                    val selectedFollowers = massMessagesViewModel.selectedFollowers
                    // Removal depends on DisplayableMmFollower equality. toList emits a snapshot,
                    // so later edits to selectedFollowers do not alter what was emitted.
                    selectedFollowers.remove(follower)
                    massMessagesViewModel.followers.emit(selectedFollowers.toList())
                }
                Unit
            }
            */
            /* kind 15: created by no file (unresolved reference 'scheduledResponse'.)
            15 -> {
                val model = owner as MassMessagesViewModel
                val key = value as String
                val scheduledMessageResult = input as ScheduledMessageResult
                val scheduledMassMessageResponse = scheduledMessageResult.scheduledResponse
                // When no option id matches selectedUserType, selectedOption is null.
                val selectedOption = scheduledMessageResult.filterOptions.firstOrNull {
                    it.id == scheduledMassMessageResponse?.messageObject?.messagePayload?.selectedUserType
                }
                val filterOptions = model.filterOptions
                val selectedFollowers = model.selectedFollowers
                filterOptions.emit(
                    DisplayableMassMessageOptions(scheduledMessageResult.filterOptions, selectedOption)
                )
                // The selection is replaced, not merged. A null response or null user list leaves
                // it empty.
                selectedFollowers.clear()
                val followers = scheduledMassMessageResponse?.users?.map { user ->
                    DisplayableMmFollower(user.uid, user.name, user.slug, user.coverPhotoUrl)
                } ?: emptyList()
                selectedFollowers.addAll(followers)
                model.followers.emit(selectedFollowers.toList())
                // The scheduled message is emitted last, after the filter options and the
                // followers.
                model.scheduledMessage.emit(Pair(key, scheduledMassMessageResponse))
                Unit
            }
            */
            /* kind 16: created by no file (unresolved reference 'filesUpdated'.)
            16 -> {
                val model = owner as MediaCloudFileDetailsViewModel
                val files = value as List<Any?>
                model.filesUpdated.emit(true)
                model.fileEvents.subject.onNext(FilesChangedEvent(files))
                Unit
            }
            */
            17, 18 -> {
                val model = owner as MediaCloudFoldersViewModel
                // Cases 17 and 18 differ only in the cast of value. Files equal to an entry of
                // excluded are dropped.
                val excluded: List<*> = if (caseId == 17) value as ArrayList<*> else value as List<*>
                val result = input as FolderResult
                // The page token is stored before the folders are emitted.
                model.nextPageToken = result.nextPageToken
                model.setLoading(false)
                model.foldersLiveData.value =
                    result.files
                        .filter { !excluded.contains(it) }
                        .map { file -> DisplayableFolder(file.id, file.name) }
                Unit
            }
            /* kind 19: created by no file (unresolved reference 'BundlesViewHolder'.)
            19 -> {
                val bundlesViewHolder = owner as BundlesViewHolder
                val message = value as Message
                val reactionsResult = input as MessageReactionsResult
                bundlesViewHolder.reactionsBinder.bind(reactionsResult, message)
                Unit
            }
            */
            /* kind 20: created by no file (unresolved reference 'DiscountViewHolder'.)
            20 -> {
                val discountViewHolder = owner as DiscountViewHolder
                val message = value as Message
                val reactionsResult = input as MessageReactionsResult
                discountViewHolder.reactionsBinder.bind(reactionsResult, message)
                Unit
            }
            */
            /* kind 21: created by no file (unresolved reference 'editRules'.)
            21 -> {
                // Exactly the rules whose id equals the message's rule id are marked selected.
                val rules = owner as Map<String, MessagesAutomationsRule>
                val automatedMessage = value as AutomatedMessageModel
                val state = input as AutomationState
                state.editRules = rules
                state.ruleItems = rules.values.map { rule ->
                    RuleItem(
                        rule.id, rule.name, rule.info,
                        rule.id == automatedMessage.rule.id
                    )
                }
                val selectedRule = rules[automatedMessage.rule.id]
                // All actions of the selected rule are marked true. If that rule is missing from
                // the map, the action list is empty.
                val actionItems = selectedRule?.ruleActions?.values?.map { action ->
                    AutomatedMessageActionModel(action.id, action.name, true)
                } ?: emptyList()
                state.setActionItems(actionItems)
                MessageAutomationsViewModel.refreshState(state)
                Unit
            }
            */
            /* kind 22: created by no file (unresolved reference 'messages'.)
            22 -> {
                val event = owner as MessageStatusUpdateEvent
                val updatedMessage = value as AutomatedMessageModel
                val state = input as AutomationState
                // Upsert by event id: a new message is appended at the end, an existing one is
                // replaced in place, and list order is kept.
                val existing = state.messages.firstOrNull { it.id == event.messageId }
                if (existing == null) {
                    val messages = ArrayList<AutomatedMessageModel>()
                    messages.addAll(state.messages)
                    messages.add(updatedMessage)
                    state.messages = messages
                } else {
                    state.messages = state.messages.map { message ->
                        if (message.id == event.messageId) updatedMessage else message
                    }
                }
                // hasMessages is set true in both branches, since the list now holds at least one
                // message.
                state.hasMessages = true
                Unit
            }
            */
            /* kind 23: created by no file (unresolved reference 'titleBuilder'.)
            23 -> {
                val response = owner as NewMessageAutomationResponse
                val titleBuilder = (value as MessageAutomationsViewModel).titleBuilder
                val state = input as AutomationState
                // Same upsert as case 22, keyed on response.id. The model is rebuilt from the
                // response with its flags set false.
                val existing = state.messages.firstOrNull { it.id == response.id }
                if (existing == null) {
                    val messages = ArrayList<AutomatedMessageModel>()
                    messages.addAll(state.messages)
                    messages.add(
                        AutomatedMessageModel(
                            response.id,
                            titleBuilder.build(response.rule.name, response.action.name),
                            false,
                            false,
                            response.delay,
                            response.message.toMessageAutomationsMessage(),
                            response.action.toMessagesAutomationsRuleAction(),
                            response.rule.toMessagesAutomationsRule(),
                            response.payload.toMessageAutomationsPayload(),
                            false
                        )
                    )
                    state.messages = messages
                } else {
                    state.messages = state.messages.map { message ->
                        if (message.id == response.id) {
                            AutomatedMessageModel(
                                response.id,
                                titleBuilder.build(response.rule.name, response.action.name),
                                false,
                                false,
                                response.delay,
                                response.message.toMessageAutomationsMessage(),
                                response.action.toMessagesAutomationsRuleAction(),
                                response.rule.toMessagesAutomationsRule(),
                                response.payload.toMessageAutomationsPayload(),
                                false
                            )
                        } else {
                            message
                        }
                    }
                }
                state.hasMessages = true
                Unit
            }
            */
            24 -> {
                val messageAutomationsViewModel = owner as MessageAutomationsViewModel
                val messageStatusUpdateEvent = value as MessageStatusUpdateEvent
                val automatedMessage = input as AutomatedMessageModel
                // Defers to case 22 through updateState, with the event as owner and the message
                // as value.
                messageAutomationsViewModel.updateState(SwitchLambda2(22, messageStatusUpdateEvent, automatedMessage))
                Unit
            }
            /* kind 25: created by no file (unresolved reference 'messages'.)
            25 -> {
                val messages = value as List<AutomatedMessageModel>
                val rules = owner as Map<String, MessagesAutomationsRule>
                val state = input as AutomationState
                state.messages = messages
                state.rules = rules
                state.isLoading = false
                // An empty message list sets hasMessages false. No rule item is selected here.
                state.hasMessages = !messages.isEmpty()
                state.ruleItems = rules.values.map { rule ->
                    RuleItem(
                        rule.id, rule.name, rule.info,
                        false
                    )
                }
                MessageAutomationsViewModel.refreshState(state)
                Unit
            }
            */
            /* kind 26: created by no file (unresolved reference 'MessageComposerViewModel'.)
            26 -> {
                val composerViewModel = owner as MessageComposerViewModel
                val update = value as MediaUpdate
                val state = input as ComposerState
                state.isProcessing = false
                val mediaItems = state.mediaItems.map { media ->
                    var item = media
                    // Only the item whose mediaId matches the update changes. All others pass
                    // through unchanged.
                    if (item.mediaId == update.mediaId) {
                        if (item.messageType == "video") {
                            // mark the cover matching the new poster as selected
                            val covers = item.videoCovers?.map { cover ->
                                cover.copy(isSelected = cover.coverUrl == update.posterUrl)
                            }
                            item = item.copy(
                                isLocked = update.isLocked,
                                allowOriginalDownload = update.allowOriginalDownload,
                                posterUrl = update.posterUrl,
                                previewUrl = update.previewUrl,
                                thumbnailUrl = update.thumbnailUrl,
                                videoCovers = covers
                            )
                            // The poster is also written into the nested video response of the new
                            // item.
                            item.videoMediaResponse?.videoPoster = update.posterUrl
                        } else {
                            item = item.copy(
                                isLocked = update.isLocked,
                                allowOriginalDownload = update.allowOriginalDownload,
                                posterUrl = update.posterUrl,
                                previewUrl = update.previewUrl,
                                thumbnailUrl = update.thumbnailUrl
                            )
                        }
                    }
                    item
                }
                // A new ArrayList is assigned, so state does not keep the list returned by map.
                state.mediaItems = ArrayList(mediaItems)
                // Send-enabled is recomputed only after the media list has been replaced.
                state.isSendEnabled = composerViewModel.computeSendEnabled(state)
                Unit
            }
            */
            /* kind 27: created by no file (unresolved reference 'MessageComposerViewModel'.)
            27 -> {
                val uri = owner as Uri
                val composerViewModel = value as MessageComposerViewModel
                val composerState = input as ComposerState
                // at most 50 media items can be attached
                if (composerState.mediaItems.size < 50) {
                    val mediaItems = composerState.mediaItems
                    // The id is the Int hash of a random UUID string.
                    val mediaId = UUID.randomUUID().toString().hashCode()
                    val isLocked = composerState.isLocked
                    val allowOriginalDownload = composerViewModel.userRepository.currentUser().allowAudioStoreOriginalDownload
                    // Appends to the existing mediaItems list in place.
                    mediaItems.add(
                        ComposerMessage(
                            mediaId = mediaId,
                            uri = uri,
                            messageType = "audio",
                            isLocked = isLocked,
                            lockedByDefault = isLocked,
                            allowOriginalDownload = allowOriginalDownload
                        )
                    )
                    // Computed after the new item is added, so the count includes it.
                    composerState.isSendEnabled = composerViewModel.computeSendEnabled(composerState)
                    composerState.isProcessing = false
                    composerViewModel.onMediaChanged()
                } else {
                    // At 50 or more items nothing is added, an error is posted, and isProcessing
                    // is left as it was.
                    val errorMessages = composerViewModel.errorMessages
                    MessageUtils.postError(
                        composerViewModel.resourceProvider.context,
                        R.string.message_error_media_not_accepted,
                        errorMessages
                    )
                }
                Unit
            }
            */
            /* kind 28: created by no file (unresolved reference 'conversation'.)
            28 -> {
                val conversation = owner as Conversation
                val priceViewModel = value as MessagePriceViewModel
                val state = input as ConversationState
                state.conversation = conversation
                // This reads the view model's current state rather than the input state. The
                // follow-up runs only when that state holds a conversation.
                val current = (priceViewModel.viewState as ConversationState).conversation
                if (current != null) {
                    val partner = current.partner
                    val messagePrice = current.messagePrice
                    priceViewModel.updateState(UserProfileAction(partner, priceViewModel, messagePrice, 2))
                }
                Unit
            }
            */
            /* any other kind: created by no file (unresolved reference 'PaintScope'.)
            else -> {
                val context = owner as Context
                val drawableRes = value as Int
                val scope = input as PaintScope
                val canvas = scope.drawContext.canvas
                // A missing drawable leaves the canvas untouched.
                val drawable: Drawable? = ContextResourceHelper.getDrawable(context, drawableRes)
                // the size is packed: width bits in the high 32 bits, height bits in the low 32 bits
                drawable?.setBounds(
                    0, 0,
                    Float.fromBits((scope.size shr 32).toInt()).toInt(),
                    Float.fromBits((scope.size and 0xffffffffL).toInt()).toInt()
                )
                drawable?.draw(CanvasBridge.toNative(canvas))
                Unit
            }
            */
            else -> throw IllegalArgumentException("unknown caseId " + caseId)
        }
    }
}
