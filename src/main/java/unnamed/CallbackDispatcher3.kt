/*
 * A single function object that carries up to four captured values and runs one of many unrelated
 * callbacks, chosen by the integer kind fixed at construction. Each constructor stores its
 * arguments in the four slots firstArg to fourthArg. invoke casts those slots, and its single
 * input, back to the types the selected branch expects. Kinds 0 to 16 have their own branches, and
 * any other kind falls through to the price-range validation at the end. A slot filled with the
 * wrong type for its kind only fails at invoke time, with a ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toSelectedTagsAndReleaseFormsModel
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel
import com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfilePublicDetailsBody
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Implements a one-argument function so one class can stand in for list builders, animation steps,
 * effects, state reducers and text watchers, depending on kind.
 */
class CallbackDispatcher3 : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 16 have dedicated branches, and every other value
     * runs the price-range check.
     */
    @JvmField val kind: Int
    /**
     * The four slots are positional storage only. What each one holds depends on the constructor
     * used and the kind, so a slot's name says nothing about its content.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?

    constructor(text: String?, data: String?, viewModel: MessageComposerViewModel?, forms: List<*>?) {
        // Fixed to kind 12, the message-composer draft restore. The parameter order differs from
        // slot order: text goes to thirdArg, data to secondArg, the view model to fourthArg and
        // the forms to firstArg.
        kind = 12
        thirdArg = text
        secondArg = data
        fourthArg = viewModel
        firstArg = forms
    }

    /**
     * Stores all four values in slot order with a caller-chosen kind. The flag parameter is not
     * stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Second and third parameters are swapped relative to slot order: the second parameter lands
     * in thirdArg and the third in secondArg. Callers must pass them in this order for the branch
     * casts to match.
     */
    constructor(first: Any?, third: String?, second: String?, fourth: Any?, kind: Int) {
        this.kind = kind
        firstArg = first
        thirdArg = third
        secondArg = second
        fourthArg = fourth
    }

    /**
     * The third parameter is stored in fourthArg and the fourth in thirdArg. Swapping arguments
     * here changes which cast each value meets in invoke.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, kind: Int) {
        this.kind = kind
        firstArg = first
        secondArg = second
        fourthArg = fourth
        thirdArg = third
    }

    /**
     * Fixed to kind 15, the post-labels filter update. The display value goes to thirdArg, which
     * that branch compares against "CUSTOM".
     */
    constructor(displayValue: String?, apiValue: String?, labelIds: List<*>?, viewModel: PostLabelsFiltersDialogViewModel?) {
        kind = 15
        thirdArg = displayValue
        secondArg = apiValue
        firstArg = labelIds
        fourthArg = viewModel
    }

    /**
     * Fixed to kind 9, the flow-layout size accumulator. The index parameter is not stored, and
     * the counter goes to fourthArg, where the branch reads it as the span counter.
     */
    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef?, items: List<*>?, index: Int, state: FlowLayoutState?) {
        kind = 9
        firstArg = sizes
        fourthArg = counter
        secondArg = items
        thirdArg = state
    }

    /**
     * Fixed to kind 2, the option list builder. onStart goes to fourthArg and is invoked with the
     * list scope before any items are added.
     */
    constructor(onStart: Function1<*, *>?, options: List<*>?, listState: OptionListState?, onOptionClick: Function1<*, *>?) {
        kind = 2
        fourthArg = onStart
        firstArg = options
        secondArg = listState
        thirdArg = onOptionClick
    }

    /**
     * Reads all four slots into locals once, then dispatches on kind. Each branch returns Unit,
     * except kind 4, which returns an EffectResult, and kind 10, which returns a disposer.
     */
    override fun invoke(input: Any?): Any? {
        val first = firstArg
        val second = secondArg
        val third = thirdArg
        val fourth = fourthArg
        return when(kind) {
            // Kind 0 adds one lazy item per element of the first list, with no key. Content type
            // comes from an index getter over the same list.
            0 -> {
                val list = first as List<Any?>
                val list3 = second as List<Any?>
                val function1 = fourth as Function1<Any?, Any?>?
                val str = third as String
                val scope = input as LazyContentScope
                val size = list.size
                val contentType = IndexedListGetter(list, 0)
                val itemContent = ListItemContent(list, list3, function1, str, 0)
                // The KeyedComposableBlock wraps the item content with a fixed numeric key, so the
                // same content lambda keeps its identity across recompositions.
                scope.items(size, null, contentType, KeyedComposableBlock(itemContent, true, 802480018))
                Unit
            }
            // Kind 1 is one step of a bounded animation: it syncs the animated value, then clamps
            // the current value into the allowed bounds.
            1 -> {
                val signUpOption = first as AnimatedValue
                val profileOptionState = second as AnimationValueState
                val dispatchEvent = fourth as Function1<Any?, Any?>?
                val ifChanged = third as Ref.BooleanRef
                val compose = input as AnimationRunScope
                AnimationUtils.updateState(compose, signUpOption.internalState)
                val valueState = compose.valueState
                val assignFrom = AnimatedValue.clampToBounds(signUpOption, valueState.value)
                // When clamping changed the value, both the option's internal state and the shared
                // profile state receive the clamped value. The animation is then cancelled and the
                // BooleanRef is set, so the caller knows the run ended at a bound. Otherwise only
                // the event is dispatched.
                if (assignFrom != valueState.value) {
                    val assignTo = assignFrom
                    signUpOption.internalState.valueState.value = assignTo
                    profileOptionState.valueState.value = assignTo
                    dispatchEvent?.invoke(signUpOption)
                    compose.cancel()
                    ifChanged.element = true
                } else {
                    dispatchEvent?.invoke(signUpOption)
                }
                Unit
            }
            // Kind 2 builds the option list: the start callback first, then one keyed item per
            // option, then an optional footer.
            2 -> {
                val onClick = fourth as Function1<Any?, Any?>?
                val optionsPosition = first as List<Any?>
                val readOnlyUserOption = second as OptionListState
                val optionViewsPosition = third as Function1<Any?, Any?>?
                val scope = input as LazyContentScope
                onClick?.invoke(scope)
                val size = optionsPosition.size
                val itemKey = OptionItemKey(optionsPosition, 0)
                val itemContent = OptionItemContent(optionsPosition, optionViewsPosition, readOnlyUserOption)
                LazyContentScope.itemsDefault(scope, size, itemKey, KeyedComposableBlock(itemContent, true, 917307831), 4)
                // The footer is appended after all option items only when the list state asks for
                // it, so it always renders last.
                if (readOnlyUserOption.showFooter) {
                    LazyContentScope.itemDefault(scope, null, OptionListContent.footerItem, 3)
                }
                Unit
            }
            // Kind 3 applies a new conversation title: it writes it onto the partner's name in the
            // incoming state and refreshes the view state.
            3 -> {
                val conversationTitle = first as ConversationTitle
                val conversationMenuViewModel = second as ConversationMenuViewModel
                val conversationId = third as String
                val userSlug = fourth as String
                val viewState = input as ConversationMenuViewState
                val assignTo = viewState.conversation
                assignTo?.partner?.name = conversationTitle.text
                conversationMenuViewModel.updateViewState()
                // The nickname is read from the refreshed view state, not the incoming one. A
                // rename request is sent only when a nickname exists.
                val viewState2 = conversationMenuViewModel.viewState as ConversationMenuViewState
                val assignFrom = viewState2
                val nickname = assignFrom.nickname
                if (nickname != null) {
                    val action = RxSchedulers.applySchedulers(
                            conversationMenuViewModel.conversationsRepository.rename(
                                    conversationId,
                                    nickname.value
                            )
                    ).subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE)
                    // Keeping the subscription in the view model's disposables ties the rename
                    // request's lifetime to the view model.
                    conversationMenuViewModel.disposables.add(action)
                }
                // The tracking call runs whether or not a rename was sent.
                conversationMenuViewModel.eventTracker.track(conversationId, userSlug)
                Unit
            }
            // Kind 4 is an effect that starts a notes-folder session only while the folder state
            // is active. It always returns EffectResult(1), even when nothing was started.
            4 -> {
                val notesFolderState = first as NotesFolderState
                val notesFolderProvider = second as NotesFolderProvider
                val dispatchOnClickEvent = fourth as ClickEventDispatcher
                val noteFolder = third as NoteFolder
                val viewState = input as EffectScope
                if (notesFolderState.isActive()) {
                    val additionalInfoNoteFolderProvider = notesFolderState.folderProvider
                    val activityResultRegistry = notesFolderState.resultRegistry
                    val noteFolders = notesFolderState.folders
                    // The picker callback is created before the NotesState it needs exists. It
                    // captures this empty ref, which is filled a few lines later. Reordering the
                    // assignment after the session start would leave the callback with a null
                    // element.
                    val backup = Ref.ObjectRef<Any?>()
                    val rememberedNoteFoldersPickerLauncher = FolderPickerCallback(
                            additionalInfoNoteFolderProvider,
                            activityResultRegistry,
                            backup,
                            28
                    )
                    val session = notesFolderProvider.session
                    session.start(
                            dispatchOnClickEvent,
                            noteFolder,
                            rememberedNoteFoldersPickerLauncher,
                            noteFolders
                    )
                    val notesState = NotesState(
                            notesFolderProvider,
                            session
                    )
                    // The same NotesState is published in three places: the provider's current
                    // state, the picker's ref and the folder state.
                    notesFolderProvider.currentState.set(notesState)
                    backup.element = notesState
                    notesFolderState.notesState = notesState
                }
                EffectResult(1)
            }
            // Kind 5 saves the profile's public details. The slugs come from the captured slots,
            // and the visibility and renewal settings come from the incoming edit state.
            5 -> {
                val viewModel = first as EditProfileViewModel
                val slug = third as String
                val categorySlug = second as String
                val categorySlugs = fourth as String
                val dispatchWithOnlyUpdateShowItOnHomeChanged = input as EditProfileState
                val userSettingsRepository = viewModel.userSettingsRepository
                // This local copy mirrors the request body field for field. It is handed to the
                // repository callback that runs after the call succeeds, so both must be kept in
                // step when a field is added.
                val publicDetails = ProfilePublicDetails(
                        slug,
                        categorySlug,
                        categorySlugs,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.showItOnHome,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.approveUsers,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.showWatermark,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.showMediaCountOnHome,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.useRSS,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.renewInterval,
                        dispatchWithOnlyUpdateShowItOnHomeChanged.categorySlug
                )
                val userSettingsApi = (userSettingsRepository.dataSource as UserSettingsDataSource).api
                val request = userSettingsApi.updateProfilePublicDetails(
                        UpdateProfilePublicDetailsBody(
                                slug,
                                categorySlug,
                                categorySlugs,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.showItOnHome,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.approveUsers,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.showWatermark,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.showMediaCountOnHome,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.useRSS,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.renewInterval,
                                dispatchWithOnlyUpdateShowItOnHomeChanged.categorySlug
                        )
                )
                // The request is wrapped so the repository callback runs on success. The two
                // EditProfileCallback handlers, numbered 8 and 9, are the view model's reactions
                // to the outcome.
                viewModel.subscribeRequest(
                        CallWithSuccessAction(
                                request,
                                RepositoryCallback(18, userSettingsRepository, publicDetails),
                                0
                        ),
                        EditProfileCallback(viewModel, 8),
                        EditProfileCallback(viewModel, 9)
                )
                Unit
            }
            // Kind 6 lists destination rows with both a key getter and a content-type getter over
            // the rows of the first model.
            6 -> {
                val model = first as DestinationListModel
                val editableDestinations = second as DestinationListModel
                val navigationEvent = third as NavigationHandler
                val onActionBoxClick = fourth as Function1<Any?, Any?>?
                val scope = input as LazyContentScope
                val rows = model.rows
                val keySelector = RowKeySelector(12)
                val size = rows.size
                val itemKey = KeyedIndexGetter(7, keySelector, rows)
                val indexedListGetter = IndexedListGetter(rows, 13)
                // The second model supplies the footer flag and is also passed into row content.
                // The first model provides the rows.
                val model2 = editableDestinations
                val rowContent = DestinationRowContent(
                        rows,
                        model2,
                        navigationEvent,
                        onActionBoxClick,
                        model
                )
                scope.items(
                        size,
                        itemKey,
                        indexedListGetter,
                        KeyedComposableBlock(rowContent, true, 802480018)
                )
                if (model2.showFooter) {
                    LazyContentScope.itemDefault(scope, null, DestinationListContent.footerItem, 3)
                }
                Unit
            }
            // Kind 7 is the frame callback of a set of child animations. The input is the frame
            // time, and an earlier play time stored in the holder takes precedence over it.
            7 -> {
                val animationState = first as MutableValueHolder
                val timeSource = second as FrameClockAnimations
                val frameTimeMillis = fourth as FloatHolder
                val lastFrameTimeMillis = third as CoroutineScope
                val withFrameMillis = input as Long
                val playTime = (animationState.value as ValueHolder?)
                        ?.let { (it.value as Number).toLong() } ?: withFrameMillis
                val mutableScatterSet = timeSource.animations
                // restart every child animation when the clock starts or the duration scale changes
                if (timeSource.startTimeNanos == Long.MIN_VALUE ||
                        frameTimeMillis.value != AnimationUtils.durationScale(lastFrameTimeMillis.coroutineContext)) {
                    timeSource.startTimeNanos = withFrameMillis
                    val items = mutableScatterSet.content
                    val count = mutableScatterSet.size
                    for (index in 0 until count) {
                        (items[index] as ChildAnimationState).startOnNextFrame = true
                    }
                    frameTimeMillis.value = AnimationUtils.durationScale(lastFrameTimeMillis.coroutineContext)
                }
                val durationScale = frameTimeMillis.value
                // A duration scale of 0 means animations are disabled: every child jumps straight
                // to its target value and is flagged to restart on the next frame.
                if (durationScale == 0f) {
                    val items = mutableScatterSet.content
                    val count = mutableScatterSet.size
                    for (index in 0 until count) {
                        val child = items[index] as ChildAnimationState
                        child.valueState.value = child.animation.targetValue
                        child.startOnNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, play time 1000, start 400
                    // and scale 2 give 300.
                    val playTimeNanos = ((playTime - timeSource.startTimeNanos) / durationScale).toLong()
                    val items = mutableScatterSet.content
                    val count = mutableScatterSet.size
                    var allFinished = true
                    for (index in 0 until count) {
                        val child = items[index] as ChildAnimationState
                        if (!child.isFinished) {
                            child.owner.pendingState.value = false
                            // A child starting now records the current play time as its offset, so
                            // its own elapsed time begins at 0.
                            if (child.startOnNextFrame) {
                                child.startOnNextFrame = false
                                child.playTimeOffset = playTimeNanos
                            }
                            val elapsed = playTimeNanos - child.playTimeOffset
                            child.valueState.value = child.animation.valueAt(elapsed)
                            child.isFinished = child.animation.isFinishedAt(elapsed)
                        }
                        if (!child.isFinished) {
                            allFinished = false
                        }
                    }
                    // The running flag stays true while at least one child is unfinished, and
                    // becomes false once every child reports finished.
                    timeSource.runningState.value = !allFinished
                }
                Unit
            }
            // Kind 8 handles a verification-code field change. When the input flag is true, it
            // spreads the whole code across the fields, one character each.
            8 -> {
                val verificationStateValue = first as Array<TextInputEditText>
                val text: TextView = second as TextInputEditText
                val verificationCodeState = third as String
                val dispatchText = fourth as Function1<Any?, Any?>
                val onError = input as Boolean
                if (onError) {
                    for((index, editText) in verificationStateValue.withIndex()) {
                        // Each field index reads the character at the same position in the code
                        // string. The string needs at least as many characters as there are
                        // fields, or this indexing throws.
                        editText.setText(verificationCodeState[index].toString())
                    }
                    // Focus moves to the last field, with the cursor placed after its text.
                    val editText = verificationStateValue.last()
                    editText.requestFocus()
                    editText.setSelection(editText.text.toString().length)
                } else {
                    // Otherwise only the current field shows the code's last character. Either
                    // way, the flag is then forwarded to the callback.
                    text.text = StringHelpers.lastChar(verificationCodeState).toString()
                }
                dispatchText.invoke(onError)
                Unit
            }
            // Kind 9 sums one dimension of a measured node's child sizes and appends the total to
            // the group list. A null size list counts as zero children.
            9 -> {
                val group = first as MutableList<Int>?
                val span = fourth as Ref.IntRef
                val output = second as List<*>
                val state = third as FlowLayoutState
                val density = input as MeasuredNode
                var result = 0
                val size = density.measuredSizes?.count() ?: 0
                // each packed size keeps one dimension in the high 32 bits and the other in the low 32 bits
                for (i in 0 until size) {
                    // Vertical orientation sums the low halves and horizontal the high halves. A
                    // packed value with high part 100 and low part 50 adds 50 when vertical and
                    // 100 when horizontal.
                    result += if (state.orientation == LayoutOrientation.Vertical) {
                        density.measuredSizes?.packedSizeAt(i)?.let {  it and 0xFFFFFFFFL }?.toInt() ?: 0
                    } else {
                        density.measuredSizes?.packedSizeAt(i)?.let{ it shr 32 }?.toInt() ?: 0
                    }
                }
                group?.add(result)
                // The span counter advances by one per call but stops at the output list's size.
                // With three outputs, a counter of 1 becomes 2, and a counter of 3 stays 3.
                if (span.element != output.size) span.element += 1
                Unit
            }
            // Kind 10 is an effect that installs a new countdown ticker on the handle. The
            // CountdownDisposer it returns is what cleans it up when the effect leaves.
            10 -> {
                val timer = first as CountdownHandle
                val countDownInterval = second as TickInterval
                val duration = fourth as CountdownDuration
                val coroutineScope = third as TickerScope
                val effectScope = input as EffectScope
                timer.ticker = CountdownTicker(
                        countDownInterval,
                        duration,
                        coroutineScope
                )
                return CountdownDisposer(timer, 11)
            }
            // Kind 11 sets a new thumbnail URL on the one media-cloud file whose id matches. Every
            // other file is kept as is, and if no id matches, the rebuilt list has the same
            // content.
            11 -> {
                val mediaCloudFiles = first as List<DisplayableMediaCloudFile>
                val vm = second as MediaCloudViewModel
                val mediaCloudFileId = third as String
                val thumbnail = fourth as String
                val readMore = input as Boolean
                vm.mediaCloud.update(
                        DisplayableMediaCloud(
                                mediaCloudFiles.map {
                                    if (it.file.id == mediaCloudFileId) {
                                        it.copy(
                                                file = it.file.copy(
                                                        thumbnailUrl = thumbnail
                                                )
                                        )
                                    } else it

                                }
                        )
                )
                Unit
            }
            // Kind 12 restores a saved draft into the composer state and clears the loading flag.
            12 -> {
                val body = third as String
                val data = second as String
                val newForms = fourth as MessageComposerViewModel
                val tags = first as List<AddonsTagReleaseForm>?
                val send = input as MessageComposerState
                send.hasDraft = true
                send.text = body
                send.data = data
                send.isLoading = false
                // The send state is computed after text and data are written, so it is derived
                // from the restored draft. Assigning it earlier would base it on stale values.
                send.sendState = newForms.computeSendState(send)
                send.initialAttachments = send.attachments
                // Each release form is converted to its selected model. A null form list becomes
                // an empty ArrayList, so the field is never null.
                send.tagsAndReleaseForms = tags?.map {
                    it.toSelectedTagsAndReleaseFormsModel()
                }?.let { ArrayList(it) } ?: ArrayList()
                Unit
            }
            // Kind 13 fills the price settings screen from loaded prices.
            13 -> {
                val pinnedPrices = first as MessagePrices
                val priceSettingsForm = second as PriceSettings
                val conversationSetting = fourth as PriceOptions
                val messages = third as MessagesPricesViewModel
                val messageId = input as MessagesPricesState
                val pinnedMessages = pinnedPrices.pinnedMessagePrice
                val singleMediaPrice = pinnedPrices.mediaPrice
                val singleTextMsgPrice = pinnedPrices.textMessagePrice
                val singleStoryPrice = pinnedPrices.storyPrice
                val singleMediaVaultPrice = pinnedPrices.mediaVaultPrice
                messageId.isLoading = false
                // Each price follows the same rule. A positive price becomes its text and is not
                // free, for example 2.5 gives "2.5". Exactly 0.0 gives empty text and the free
                // flag. A negative price gives empty text without the free flag.
                messageId.pinnedMessagePriceText = if (pinnedMessages > 0.0) pinnedMessages.toString() else ""
                messageId.isPinnedMessageFree = pinnedMessages == 0.0
                messageId.mediaVaultPriceText = if (singleMediaVaultPrice > 0.0) singleMediaVaultPrice.toString() else ""
                messageId.isMediaVaultFree = singleMediaVaultPrice == 0.0
                messageId.storyPriceText = if (singleStoryPrice > 0.0) singleStoryPrice.toString() else ""
                messageId.isStoryFree = singleStoryPrice == 0.0
                messageId.textMessagePriceText = if (singleTextMsgPrice > 0.0) singleTextMsgPrice.toString() else ""
                messageId.isTextMessageFree = singleTextMsgPrice == 0.0
                messageId.mediaPriceText = if (singleMediaPrice > 0.0) singleMediaPrice.toString() else ""
                messageId.isMediaFree = singleMediaPrice == 0.0
                messageId.summary = priceSettingsForm.summary
                // Price and option rows are mapped through the view model's converters. The
                // selected index below depends on the mapped options.
                messageId.priceItems = priceSettingsForm.prices.map(messages::toPriceItem)
                messageId.options = conversationSetting.options.map(messages::toOptionItem)
                // The result is -1 when there are no options, and otherwise the incoming index.
                // For example, current -1 and incoming 2 gives 2, and current 2 and incoming 2
                // gives 2.
                messageId.selectedIndex = if (messageId.options.isEmpty()) -1 else conversationSetting.selectedIndex
                Unit
            }
            // Kind 14 is one step of a scroll animation. It passes the change since the last step
            // to the scroll consumer.
            14 -> {
                val scope = first as FloatHolder
                val easing = second as ScrollConsumer
                val lastValue = fourth as ScrollContext
                val animation = third as StopCondition
                val compose = input as AnimationRunScope
                // Changes the float checks treat as negligible skip consumption and go straight to
                // the stop check.
                val diff = (compose.valueState.value as Number).toFloat() - scope.value
                if (!FloatChecks.isNegligible(diff)) {
                    val velocity = easing.consume(lastValue, diff)
                    // stop when the delta was not fully consumed
                    if (FloatChecks.isNegligible(diff - velocity)) {
                        // The tracked value advances by the full delta only when the consumer took
                        // all of it. For example, a delta of 10 with 10 consumed moves on, while
                        // 10 with 4 consumed cancels.
                        scope.value = scope.value + diff
                    } else {
                        compose.cancel()
                        return Unit
                    }
                }
                // The stop condition is checked against the updated tracked value after every step
                // that was not cancelled early.
                if (animation.invoke(scope.value) as Boolean) {
                    compose.cancel()
                }
                Unit
            }
            // Kind 15 copies the chosen order and label ids into the filter state.
            15 -> {
                val displayValue = third as String
                val apiValue = second as String
                val labelsIds = first as List<String>
                val model = fourth as PostLabelsFiltersDialogViewModel
                val args = input as PostLabelsFilterState
                args.displayValue = displayValue
                args.apiValue = apiValue
                args.labelIds = labelsIds
                // The order button text is picked by comparing the display value with "CUSTOM"
                // exactly. Any other value, including a different letter case, selects the other
                // string.
                args.orderButtonText = model.stringProvider.context.getString(
                        if (displayValue == "CUSTOM") R.string.customize_order_text
                        else R.string.custom_order_text
                )
                Unit
            }
            // Kind 16 appends mapped reactions to those already in the state instead of replacing
            // them, then records the author and post ids.
            16 -> {
                val firstReactions = first as ArrayList<PostReaction>
                val authorId = third as String
                val postId = second as String
                val viewModel = fourth as ReactionsViewModel
                val args = input as ReactionsState
                args.reactions += firstReactions.map(viewModel::toReactionItem)
                args.authorId = authorId
                args.postId = postId
                Unit
            }
            else -> {
                val dialog = first as PriceRangeDialog
                val errorPriceRange = second as TextView
                val binding = fourth as PriceRangeBinding
                val currentPrice = third as Double?
                val priceText = input as String
                // A missing arguments bundle throws here through the non-null assertion. A missing
                // key reads as 0.0, because Bundle.getDouble defaults to zero.
                val minPriceRange = dialog.arguments
                    ?.getDouble("minPriceRange.key")!!
                val maxPriceRange = dialog.arguments
                    ?.getDouble("maxPriceRange.key")!!
                // The error message ids fall back to the default string resources when the dialog
                // arguments omit them.
                val requiredAmountErrorMessageId =
                    dialog.arguments?.getInt("requiredAmountErrorMessage.key", R.string.set_price_empty_message)!!
                val requiredAmountErrorMessage = dialog.getString(requiredAmountErrorMessageId)
                val rangeErrorMessageId = dialog.arguments?.getInt("rangeErrorMessage.key", R.string.set_price_invalid_message)!!
                val rangeErrorMessage = dialog.getString(rangeErrorMessageId)
                try {
                    // Empty input shows the required-amount message and disables confirm.
                    if (priceText.isEmpty()) {
                        errorPriceRange.text = requiredAmountErrorMessage
                        errorPriceRange.visibility = View.VISIBLE
                        (binding.confirmButton as AppCompatButton).isEnabled = false
                    } else if (currentPrice != null && PriceParser.parse(priceText) == currentPrice) {
                        errorPriceRange.visibility = View.GONE
                        (binding.confirmButton as AppCompatButton).isEnabled = false
                    } else {
                        val price = PriceParser.parse(priceText)
                        errorPriceRange.visibility = View.GONE
                        // Bounds are inclusive. With min 5 and max 100, 5 and 100 enable confirm,
                        // while 150 shows the range message filled with both bounds and disables
                        // it.
                        if (!(price < minPriceRange) && !(price > maxPriceRange)) {
                            (binding.confirmButton as AppCompatButton).isEnabled = true
                        } else {
                            errorPriceRange.text = String.format(
                                rangeErrorMessage,
                                minPriceRange.toString(),
                                maxPriceRange.toString()
                            )
                            errorPriceRange.visibility = View.VISIBLE
                            (binding.confirmButton as AppCompatButton).isEnabled = false
                        }
                    }
                } catch (e: NumberFormatException) {
                    // Text the parser rejects is logged and treated like an out-of-range price:
                    // the range message is shown and confirm is disabled.
                    AppLog.tree.error(e)
                    errorPriceRange.text = String.format(
                            rangeErrorMessage,
                            minPriceRange.toString(),
                            maxPriceRange.toString()
                    )
                    errorPriceRange.visibility = View.VISIBLE
                    (binding.confirmButton as AppCompatButton).isEnabled = false
                }
                Unit
            }
        }
    }
}
