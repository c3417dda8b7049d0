package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteIndividualPriceBody
import com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel
import com.google.android.material.tabs.TabLayout
import java.time.LocalDateTime

// Shared callback whose behaviour is selected by caseNumber; arg1 and arg2 are the captured values.
class CaseDispatchFunction(
    val caseNumber: Int,
    val arg1: Any?,
    val arg2: Any?
) : Function1<Any?, Unit> {
    /**
     * Each case casts p1, arg1 and arg2 to the types that case expects, so a caseNumber paired
     * with the wrong captured values throws ClassCastException at call time, not at construction.
     */
    override fun invoke(p1: Any?) {
        // Cases of other merged classes are commented out below (created by no file, or copies of
        // Compose code); a caseNumber without a case does nothing.
        when (caseNumber) {
            /* created by no file; MessageViewHolder (messages part) has no reaction step that builds it
            0 -> (arg1 as MessageViewHolder).listener.updateReactions(p1 as MessageReactionsResult, arg2 as Message)
            */
            /* created by no file; the story reply row's reactions (ComposeLambdaDispatcher, out of the build) would build it
            1 -> (arg1 as StoryViewHolder).handler.updateReactions(p1 as MessageReactionsResult, arg2 as Message)
            */
            // Null media becomes an empty list, so the gallery always receives a list.
            2 -> (arg1 as MediaBundleViewHolder).listener.openMediaGallery(p1 as Int, (arg2 as Message).media ?: emptyList())
            // The reaction callback is called directly here, with no view holder in between.
            3 -> (arg1 as (MessageReactionsResult, Message) -> Unit).invoke(p1 as MessageReactionsResult, arg2 as Message)
            /* created by no file; the tip row's reactions (ComposeLambdaDispatcher, out of the build) would build it
            4 -> (arg1 as TipsViewHolder).handler.updateReactions(p1 as MessageReactionsResult, arg2 as Message)
            */
            5 -> {
                val viewModel = arg1 as MessagesPricesViewModel
                val uid = arg2 as String
                // The fan leaves the list only when the server reports success. The state update uses the captured uid.
                if (p1 as Boolean) {
                    viewModel.observeViewState { fanList = fanList.filter { it.userId != uid } }
                }
            }
            6 -> {
                val viewModel = arg1 as MessagesPricesViewModel
                val individualPrice = arg2 as IndividualPriceModel
                p1 as ConfirmAction
                val uid = individualPrice.user.uid
                val useCase = viewModel.pricesRepository
                viewModel.subscribeWithDefaults(
                    useCase.api.service.deleteIndividualPrice(DeleteIndividualPriceBody(0, uid))
                        .map { it.success },
                    CaseDispatchFunction(5, viewModel, uid)
                )
            }
            7 -> {
                val viewModel2 = arg1 as MessagesPricesViewModel
                val rule = arg2 as MessagePriceRuleModel
                // The confirmed action (delete for a group rule, reset for the others); the
                // backend deletes or resets the rule by its type.
                p1 as ConfirmAction
                val ruleId = rule.id ?: return
                viewModel2.subscribeWithDefaults(
                    viewModel2.ruleRepository.api.service.deleteRule(ruleId).map(ResponseMapper6.LOGGER_OR_PRICE_RULES_9),
                    { result ->
                        @Suppress("UNCHECKED_CAST")
                        viewModel2.observeViewState(
                            MessagePricesMapper(result as MessagesPricesRulesResult, viewModel2, 0) as (CommentsState) -> Unit
                        )
                    }
                )
            }
            /* copy of a Compose semantics block (contentDescription, onClick): created by no file, its types stand in no file
            8 -> {
                val description = arg1 as String
                val action = arg2 as () -> Unit
                val target = p1 as LayoutTarget
                PropertyKeys.floatKey.setValue(target, 1.0f)
                ViewBinders.setDescription(target, description)
                // The 25 selects a case inside LambdaDispatchFunction, not case 25 of this class.
                val clickAction = LambdaDispatchFunction(action, 25)
                val key = ActionKeys.actionKey
                val labeledAction = LabeledAction(null, clickAction)
                (target as PropertyConfiguration).set(key, labeledAction)
            }
            */
            /* copy of Material3's modal bottom sheet scale animation (graphicsLayer): created by no file, its types stand in no file
            9 -> {
                val sheetState = arg1 as BottomSheetState
                val animatable = arg2 as AnimatableValue
                val layer = p1 as GraphicsLayerState
                val offset = (sheetState.dragState.offsetState as FloatHolder).current()
                // the height is kept in the low 32 bits of the packed size
                val height = java.lang.Float.intBitsToFloat((layer.size and 0xFFFFFFFFL).toInt())
                // This guard keeps the pivot division away from a zero or NaN height. When it
                // fails, the layer keeps its previous scale and origin for this frame.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = (animatable.getValue() as Number).toFloat()
                    layer.setScaleX(ScaleCalculator.scaleX(layer, progress))
                    layer.setScaleY(ScaleCalculator.scaleY(layer, progress))
                    // The vertical pivot is a fraction of the layer height. For example, an offset
                    // of -100 and a height of 400 give (−100 + 400) / 400 = 0.75.
                    layer.setTransformOrigin(TransformOrigins.of(0.5f, (offset + height) / height))
                }
            }
            */
            /* created by no file; MoveFilesFragment has no hostFragment and FragmentTransactions stands in no file (media cloud part)
            10 -> {
                val moveFilesFragment = arg1 as MoveFilesFragment
                val selectedFiles = arg2 as ArrayList<Parcelable>
                val displayableFolder = p1 as DisplayableFolder
                val host = moveFilesFragment.hostFragment
                if (host != null) {
                    val folderName = displayableFolder.folderName
                    val id = displayableFolder.id
                    val fragment = MoveFilesFragment()
                    val bundle = Bundle()
                    // These keys hand the selection and the target folder to the nested
                    // MoveFilesFragment. If hostFragment is null, the tap does nothing.
                    bundle.putParcelableArrayList(".filesSelected.key", selectedFiles)
                    bundle.putString(".folderName.key", folderName)
                    bundle.putString(".folderId.key", id)
                    fragment.arguments = bundle
                    FragmentTransactions.replace(
                        host, R.id.moveFilesContentContainer, fragment, true,
                        "MoveFilesMediaCloudFragment"
                    )
                }
            }
            */
            /* created by no file; the store-discount view models (out of the build) have no selectingStart/updateValidation/search step that builds it
            11 -> {
                val viewModel = arg1 as NewFanDiscountViewModel
                val instant = arg2 as LocalDateTime
                val viewState2 = (p1 as NewFanDiscountViewState)
                // The same picked date fills either the start or the end field, depending on
                // selectingStart. Validation is recomputed after either one.
                if (viewModel.selectingStart) {
                    viewState2.startDate = instant
                } else {
                    viewState2.endDate = instant
                }
                NewFanDiscountViewModel.updateValidation(viewState2)
            }
            */
            /* created by no file; the store-discount view models (out of the build) have no selectingStart/updateValidation/search step that builds it
            12 -> {
                val viewModel = arg2 as NewGlobalDiscountViewModel
                val str = arg1 as String
                val viewState3 = (p1 as NewGlobalDiscountViewState)
                // The "Group" type searches fan groups and every other type searches fans. An
                // empty query resets the search state and sends no request.
                if (viewState3.selectedType == "Group") {
                    if (str.length > 0) {
                        val subscription = ObservableUtils.observeOnMainThreadSingle(viewModel.navigator.fetchFanGroups(BuildQueryRequest(str, 0, 11)))
                            .map(LoadingAndData(3, viewModel, str))
                            .subscribe(ExpandRequest.INSTANCE, MemberMapper.INSTANCE)
                        // The subscription is kept in firstLoad and is also registered in
                        // disposables.
                        viewModel.firstLoad = subscription as SearchSubscription
                        viewModel.disposables.add(subscription)
                    } else {
                        viewModel.observeViewState(SearchStateReset(0))
                    }
                } else if (str.length > 0) {
                    val subscription = ObservableUtils.observeOnMainThreadSingle(viewModel.fansRepository.fetchFans(FanQueryRequest(1, str)))
                        .map(FansLoadingAndData(3, viewModel, str))
                        .subscribe(FansResultConsumer.INSTANCE, ResponseMapper2.INSTANCE)
                    viewModel.firstLoad = subscription as SearchSubscription
                    viewModel.disposables.add(subscription)
                } else {
                    viewModel.observeViewState(SearchStateReset(1))
                }
            }
            */
            /* created by no file; the store-discount view models (out of the build) have no selectingStart/updateValidation/search step that builds it
            13 -> {
                val viewModel = arg1 as NewGlobalDiscountViewModel
                val instant = arg2 as LocalDateTime
                val viewState = (p1 as NewGlobalDiscountViewState)
                if (viewModel.selectingStart) {
                    viewState.startDate = instant
                } else {
                    viewState.endDate = instant
                }
                NewGlobalDiscountViewModel.updateValidation(viewState)
            }
            */
            14 -> {
                val viewModel = arg1 as NewTimelineViewModel
                val event = arg2 as LabelRemoveEvent
                val viewState2 = (p1 as TimelineViewState)
                val prevLabelId = viewModel.savedState.get<Int>("timelineLabelId.key")
                // If the label removed from the post is the one filtering this timeline, the post
                // leaves the list. A null postCount is treated as 1, so it becomes 0.
                if (prevLabelId != null && prevLabelId == event.postLabel.labelId) {
                    viewState2.timelineList = viewState2.timelineList?.filterTo(ArrayList()) { it.id != event.postId }
                    viewState2.postLabelCount = (viewState2.postLabelCount ?: 1) - 1
                    val remaining = viewState2.timelineList
                    // A list emptied by this removal is replaced by a single EmptyTimelineFeed
                    // placeholder. A null list stays null.
                    if (remaining != null && remaining.isEmpty()) {
                        viewState2.timelineList = listOf(DisplayableTimelineEmptyFeed(false))
                    }
                    return
                }
                // Otherwise the post stays and only the removed label is dropped from it. A
                // matching id on an item that is not a DisplayableTimelinePost throws at the cast
                // below.
                val updated = ArrayList<CommentRow>()
                viewState2.timelineList?.forEach {
                    if (it.id == event.postId) {
                        val postId = it.id as String
                        val post = it as DisplayableTimelinePost
                        val timeline = post.timeline
                        val labels = timeline.labels?.filterTo(ArrayList()) { label ->
                            label.labelId != event.postLabel.labelId
                        }
                        updated.add(
                            DisplayableTimelinePost(
                                postId, post.tagsReleaseFormsVisible,
                                timeline.copy(labels = labels)
                            )
                        )
                    } else {
                        updated.add(it)
                    }
                }
                viewState2.timelineList = updated
            }
            15 -> {
                val viewModel = arg1 as NewTimelineViewModel
                val postLabelAddedEvent = arg2 as PostLabelAddedEvent
                val viewState2 = (p1 as TimelineViewState)
                val prevLabelId = viewModel.savedState.get<Int>("timelineLabelId.key")
                // Adding the label that filters this timeline triggers a full reload instead of
                // patching the list.
                if (prevLabelId != null && prevLabelId == postLabelAddedEvent.postLabel.labelId) {
                    viewModel.onRetry()
                    return
                }
                val updated = ArrayList<CommentRow>()
                viewState2.timelineList?.forEach {
                    val label = postLabelAddedEvent.postLabel
                    if (it.id == postLabelAddedEvent.postId) {
                        val labels = ArrayList<PostCellLabelModel>()
                        val post = it as DisplayableTimelinePost
                        // The existing labels are kept in order and the new label goes last. If
                        // the labels are null, the list holds only the new label.
                        post.timeline.labels?.forEach { existing ->
                            labels.add(existing)
                        }
                        labels.add(PostCellLabelModel(label.labelId, label.labelName, label.postCount))
                        updated.add(
                            DisplayableTimelinePost(
                                postLabelAddedEvent.postId,
                                post.timeline.copy(labels = labels),
                                false,
                                false,
                                post.tagsReleaseFormsVisible
                            )
                        )
                    } else {
                        updated.add(it)
                    }
                }
                viewState2.timelineList = updated
            }
            16 -> {
                val list = arg1 as ArrayList<CommentRow>
                val post = arg2 as PostModel
                val viewState2 = (p1 as TimelineViewState)
                // Items are appended to the caller's list, after anything it already holds. If
                // timelines is null, the state receives that list unchanged.
                viewState2.timelineList?.forEach {
                    if (it is DisplayableTimelinePost && it.id == post.id) {
                        val postId = it.id as String
                        list.add(
                            DisplayableTimelinePost(
                                postId, it.tagsReleaseFormsVisible,
                                it.timeline.copy(tagsReleaseForms = post.tagsReleaseForms)
                            )
                        )
                    } else {
                        list.add(it)
                    }
                }
                viewState2.timelineList = list
            }
            17 -> {
                val viewModel = arg1 as NewTimelineViewModel
                val postDeleted = arg2 as PostDeleted
                val viewState2 = (p1 as TimelineViewState)
                // The filtered list goes through observeViewState rather than being written into
                // p1, unlike the neighbouring cases.
                val remaining = viewState2.timelineList?.filterTo(ArrayList()) { it.id != postDeleted.postId }
                viewModel.observeViewState { timelineList = remaining }
            }
            18 -> {
                val list = arg1 as ArrayList<CommentRow>
                val newTimelineResult = arg2 as NewTimelineResult
                val viewState2 = (p1 as TimelineViewState)
                viewState2.timelineList = list
                viewState2.nextPageToken = newTimelineResult.nextPageToken
            }
            19 -> {
                val newTimelineResult = arg1 as NewTimelineResult
                val str = arg2 as String
                val viewState2 = (p1 as TimelineViewState)
                viewState2.timelineList = newTimelineResult.timelines
                viewState2.nextPageToken = newTimelineResult.nextPageToken
                viewState2.searchTimelineInput = str
                viewState2.postLabelName = newTimelineResult.requestedLabel?.labelName
                viewState2.postLabelCount = newTimelineResult.requestedLabel?.postCount
            }
            20 -> {
                val newTimelineResult = arg1 as NewTimelineResult
                val viewModel = arg2 as NewTimelineViewModel
                val viewState2 = (p1 as TimelineViewState)
                val fallback = ArrayList<CommentRow>()
                val timelines = newTimelineResult.timelines
                val timelineLabels = newTimelineResult.requestedLabel
                // An empty page becomes a single EmptyTimelineFeed. Every post is then marked
                // selected and is checked only when its id is in currentPosts.
                if (timelines.isEmpty()) {
                    fallback.add(DisplayableTimelineEmptyFeed(false))
                } else {
                    fallback.addAll(newTimelineResult.timelines)
                }
                viewState2.timelineList = fallback.map {
                    if (it is DisplayableTimelinePost) {
                        DisplayableTimelinePost.copyWithSelection(it,
                            isInSelectionMode = true,
                            isSelected = viewModel.currentPosts.any { post -> post.id == it.id }
                        )
                    } else {
                        it
                    }
                }
                viewState2.nextPageToken = newTimelineResult.nextPageToken
                viewState2.isLoading = false
                viewState2.postLabelName = timelineLabels?.labelName
                viewState2.postLabelCount = timelineLabels?.postCount
                viewState2.searchTimelineInput = ""
            }
            /* created by no file; the store-discount view models (out of the build) have no selectingStart/updateValidation/search step that builds it
            21 -> {
                val viewModel = arg1 as NewVideoStoreDiscountViewModel
                val selectedVideo = arg2 as VideoStoreSelectedVideo
                val viewState2 = (p1 as NewVideoStoreDiscountViewState)
                val remaining = ArrayList<VideoStoreSelectedVideo>()
                // Every video with the same id is removed, duplicates included, and the summary is
                // computed from the remaining count.
                for (video in viewState2.selectedVideos) {
                    if (video.id != selectedVideo.id) {
                        remaining.add(video)
                    }
                }
                viewState2.selectedVideos = remaining
                viewState2.selectionSummary = viewModel.selectionFormatter.format(remaining.size)
            }
            */
            22 -> {
                val message = arg1 as MessageNotificationSettings
                val p2 = arg2 as MessageNotificationSettings
                val viewState2 = (p1 as NotificationSettingsState)
                viewState2.isLoading = false
                viewState2.privateMessagesEnabled = message.active
                viewState2.nonFollowerMessagesEnabled = message.soundEnable
                viewState2.chatRequestsEnabled = p2.active
                viewState2.followerChatRequestsEnabled = p2.soundEnable
            }
            /* created by no file; PageEvent stands in no file, NotificationsFragment names no such tab-title step
            23 -> {
                val dateTimePickerBinding = arg1 as DateTimePickerBinding
                val notificationsFragment = arg2 as NotificationsFragment
                val pageEvent = p1 as PageEvent<*>?
                val textView = dateTimePickerBinding.contentView as TextView
                // Tab positions 0–4 map to their own titles. Any other position, including -1 when
                // no tab is selected, shows the purchases title.
                when ((dateTimePickerBinding.doneView as TabLayout).selectedTabPosition) {
                    0 -> notificationsFragment.getString(R.string.notifications_title_all)
                    1 -> notificationsFragment.getString(R.string.notifications_title_comments)
                    2 -> notificationsFragment.getString(R.string.notifications_title_reactions)
                    3 -> notificationsFragment.getString(R.string.notifications_title_subscribed)
                    4 -> notificationsFragment.getString(R.string.notifications_title_tips)
                    else -> notificationsFragment.getString(R.string.notifications_title_purchases)
                }.also { textView.text = it }
                (notificationsFragment.viewModel as NotificationsViewModel).loadNotifications("${pageEvent?.value}")
            }
            */
            /* copy of Compose foundation-layout's offset placement: its creator ConstrainedScaleNode is a library copy left out of the build
            24 -> {
                val node = arg1 as ConstrainedScaleNode
                val placeable = arg2 as Placeable
                val scope = p1 as PlaceableScope
                val rtlAware = node.rtlAware
                val x = node.x
                // placeRelative is the layout-direction-aware variant; place uses x exactly as
                // given.
                if (rtlAware) {
                    scope.placeRelative(placeable,
                        scope.toPx(x),
                        scope.toPx(node.y)
                    )
                } else {
                    scope.place(placeable,
                        scope.toPx(x),
                        scope.toPx(node.y)
                    )
                }
            }
            */
            /* copy of Compose foundation-layout's OffsetPxNode placement: created by no file
            25 -> {
                val node = arg1 as OffsetPlacementNode
                val placeable = arg2 as Placeable
                val scope = p1 as PlaceableScope
                // x in the high 32 bits, y in the low 32 bits
                val packed = (node.offset.invoke(scope) as DelayDuration).value
                // Both branches place with a layer. rtlAware selects the direction-aware variant.
                if (node.rtlAware) {
                    scope.placeRelativeWithLayer(placeable,
                        (packed shr 32).toInt(),
                        (packed and 0xFFFFFFFFL).toInt()
                    )
                } else {
                    scope.placeWithLayer(placeable,
                        (packed shr 32).toInt(),
                        (packed and 0xFFFFFFFFL).toInt()
                    )
                }
            }
            */
            /* copy of a Compose text field's maxLength filter: created by no file, ContentCallbacks stands in no file
            26 -> {
                val maxLength = arg1 as Int?
                val function1 = arg2 as (String) -> Unit
                val callbacks = p1 as ContentCallbacks
                val textValue = callbacks.value
                if (maxLength != null) {
                    // Text longer than maxLength is dropped without calling function1. A length
                    // equal to maxLength passes, and a null maxLength means no limit.
                    if (!(textValue.text.length <= maxLength)) {
                        return
                    }
                }
                function1(textValue.text)
            }
            */
            /* copy of Compose foundation-layout's PaddingNode placement: its creator OffsetModifier is a library copy left out of the build
            27 -> {
                val modifier = arg1 as OffsetModifier
                val placeable = arg2 as Placeable
                val scope = p1 as PlaceableScope
                val rtlAware = modifier.rtlAware
                val x = modifier.x
                // This mirrors case 24, but it reads x and y from the modifier.
                if (rtlAware) {
                    scope.placeRelative(placeable,
                        scope.toPx(x),
                        scope.toPx(modifier.y)
                    )
                } else {
                    scope.place(placeable,
                        scope.toPx(x),
                        scope.toPx(modifier.y)
                    )
                }
            }
            */
            /* copy of a Compose layout's measure block: created by no file
            28 -> {
                val state = arg1 as BooleanState
                val children = arg2 as ArrayList<Any>
                val scope = p1 as PlaceableScope
                val action = IndexedAction(6, children)
                // isMeasuring is true only while the action runs over the children.
                scope.isMeasuring = true
                action.invoke(scope)
                scope.isMeasuring = false
                state.getValue()
            }
            */
            /* created by no file: a Compose ClickableText URL handler whose TextValue3 stands in no file
            else -> {
                val textValue = arg1 as TextValue3
                val handler = arg2 as ConversationUpdateHandler
                val offset = p1 as Int
                // Only the first URL annotation covering the offset is used. If there is none, the
                // handler is not called.
                val range = textValue.annotationsAt(offset, offset, "URL").firstOrNull()
                if (range != null) {
                    handler.handleUrl(range.item as String)
                }
            }
            */
        }
    }
}
