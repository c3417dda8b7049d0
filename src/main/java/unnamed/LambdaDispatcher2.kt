/*
 * Routes a two-argument callback to one of about thirty behaviours, picked by an integer tag fixed
 * at construction, with the captured object cast to the type that branch expects. The branches
 * cover Compose screen entry points, pointer and scroll handlers, layout and sheet-anchor
 * calculations, a snapshot-change observer, and fragment actions such as comments, chat privacy
 * and two-factor setup. Each call is stateless except for what it reads or writes on the captured
 * object. Both arguments are cast unchecked, so a caller must pair a tag with the captured type
 * and argument types that branch expects, or a ClassCastException follows.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed


import androidx.compose.runtime.Composer

import android.graphics.RectF

import com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel
import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel
import com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

import java.time.LocalDateTime

import kotlin.coroutines.CoroutineContext
import kotlin.math.max

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch

/**
 * Two-argument callback that runs one of several behaviours, chosen by [tag], on the [captured] object.
 */
class LambdaDispatcher2(@JvmField val captured: Any?, @JvmField val tag: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any tag outside 0 to 28 falls to the last branch, which expects a SecurityTwoFaInitFragment.
     * Most branches return Unit; tags 0, 14, 18, 23, 27 and 28 return a computed value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                // The rule's own tag picks the hit test: 7 tests whether the two rectangles
                // overlap, and any other value tests whether the first rectangle's center lies in
                // the second.
                val rule = captured as ClipRule
                val rect = RectConversions.toRect(p1 as RectF)
                val other = RectConversions.toRect(p2 as RectF)
                val result = when (rule.tag) {
                    7 -> rect.overlaps(other)
                    else -> {
                        // The center is packed as two float bit patterns: x in the high half, y in the low half.
                        val center = rect.center()
                        // For example, a rect from (0,0) to (10,10) has center (5,5), which lies
                        // inside other = (0,0)-(10,10); a center with x equal to other.right does
                        // not.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        (x >= other.left) and (x < other.right) and (y >= other.top) and (y < other.bottom)
                    }
                }
                // Boxed Boolean returned to the caller.
                return result
            }
            // p2 is ignored here and in the other screen-only branches (2, 3, 4, 5, 9, 10, 12, 17
            // and 22); only the composer is passed on.
            1 -> { AudioDetailsScreens.audioDetailsScreen(captured as AudioDetailsComposeViewModel, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            2 -> { AudioStoreScreens.audioStoreScreen(captured as AudioStoreComposeViewModel, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            3 -> { ScheduledMessagesBinderKt.bundleDetailsScreen(captured as BundleDetailsViewModel, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            4 -> { ScheduledMessagesBinderKt.scheduledDate(captured as LocalDateTime, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            5 -> { BundlePreviewScreens.bundlePreviewScreen(captured as BundlePreviewViewModel, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            // Submits a comment from the fragment.
            6 -> {
                val fragment = captured as PostCommentsDialogFragment
                val text = p1 as String
                val parentId = p2 as String?
                if (parentId == null) {
                    fragment.viewModel.addComment(text)
                } else {
                    fragment.viewModel.addReply(parentId, text)
                }
                return Unit
            }
            // Registers a single item with the captured MediaDao. The three type checks are
            // independent, so one object can be registered as an observer, recorded and released
            // in the same call.
            7 -> {
                val dispatcher = captured as MediaDao
                if (p2 is ObserverNode) {
                    // The pending set is created lazily on the first observer and stored back, so
                    // later calls add to the same set.
                    var pending = dispatcher.pendingObservers as MutableItemSet?
                    if (pending == null) {
                        pending = ItemSets.create()
                        dispatcher.pendingObservers = pending
                    }
                    pending.add(p2)
                    (dispatcher.observers as ObserverSet).add(p2)
                }
                if (p2 is RememberedItem) {
                    dispatcher.record(p2)
                }
                if (p2 is Releasable) {
                    p2.release()
                }
                return Unit
            }
            // Composable body: p2 carries the changed bits. With changed = 2, (2 and 3) == 2, so
            // shouldRender is false and skipFlag is 0, and the composer may skip the group.
            8 -> {
                val fragment = captured as PriceFragment
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    // The tab list is rebuilt into TabItem values on every recomposition that runs
                    // this branch.
                    val tabsState = StateCollectors.collectAsState((fragment.baseViewModel() as ConversationsViewModel).tabsFlow, composer)
                    val tabs = (tabsState.value as TabsUiState).tabs.map { TabItem(it.id, it.title, it.count) }
                    val selectionState = StateCollectors.collectAsState(fragment.sharedViewModel().selectionFlow, composer)
                    val selectedId = (selectionState.value as SelectionUiState).selectedId
                    // The effect lambda is recreated when the selection state or the fragment
                    // instance changes, or on first composition when nothing is remembered yet.
                    val invalid = composer.changed(selectionState) or composer.changedInstance(fragment)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === Composer.Empty) {
                        effect = SuspendLambdaDispatcher(fragment, selectionState, null, 3)
                        composer.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Effects.launchedEffect(composer, selectedId, effect as Function2<Any?, Any?, Any?>)
                    AppTheme.appTheme(
                        false,
                        ComposableLambdas.remember(-633201839, ComposableLambdaDispatcher(fragment, tabs, selectionState, tabsState, 2), composer),
                        composer,
                        48
                    )
                } else {
                    // Skipping keeps the previous composition for this group when shouldExecute
                    // returns false.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> { DetailsScreens.detailsScreen(captured as DetailsModel, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            10 -> { CreateBundleScreens.createBundleScreen(captured as CreateBundleViewModel, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            // Drag handler: marks the pointer change as consumed and then stores the float from p2
            // in the shared box.
            11 -> {
                val ref = captured as FloatBox
                val change = p1 as PointerChange
                val value = p2 as Float
                change.consume()
                ref.element = value
                return Unit
            }
            12 -> { FanUiComponents.fanContent(captured as Function3<*, *, *>, p1 as Composer, ChangeFlagsUtil.updateChangedFlags(55)); return Unit }
            // Same skip logic as branch 8; both view models are read through .value on the binder
            // when the screen renders.
            13 -> {
                val binder = captured as FansScreenBinder
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    FansScreens.fansScreen(
                        binder.fansViewModel.value as FansViewModel,
                        binder.customGroupsViewModel.value as UsersCustomGroupsViewModel,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Result of FutureKt.c is returned unchanged; p2 may be null.
            14 -> return FutureKt.c(captured as CompletableDeferred<Any?>, p1, p2 as Throwable?)
            // Same skip logic as branch 13, with view models taken from the captured fragment.
            15 -> {
                val fragment = captured as GroupFansFragment
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    GroupFansScreens.groupFansScreen(
                        fragment.groupFansViewModel.value as GroupFansListViewModel,
                        fragment.customGroupsViewModel.value as UsersCustomGroupsViewModel,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Toggles chat privacy for a live room. Nothing happens unless the view model's ui
            // state currently holds a room.
            16 -> {
                val fragment = captured as HostCamJamFragment
                val enabled = p2 as Boolean
                val viewModel = fragment.goLiveViewModel()
                val roomSettingsFlow = viewModel.roomSettings
                val currentRoom = viewModel.uiState().current() as CreatorListState?
                if (currentRoom != null) {
                    val settingsSync = viewModel.settingsSync
                    // If no settings are present, settings?.copy yields null and null is what gets
                    // sent.
                    val settings = roomSettingsFlow.current() as GoLiveRoomSettings?
                    settingsSync.send(
                        LastResult(
                            GoLiveRoomSettings::class.java,
                            settings?.copy(isChatPrivate = enabled),
                            "room-chat-privacy"
                        )
                    )
                    // Only ChatToggleItem entries are replaced with the new flag; all other
                    // options keep their position and value.
                    val updatedItems = currentRoom.options.map { item ->
                        if (item is ChatToggleItem) ChatToggleItem(enabled) else item
                    }
                    val newRoom = CreatorListState.copyWith(currentRoom, null, updatedItems, null, null, 0, false, null, false, 253)
                    // The current event is updated only when one exists.
                    val event = viewModel.currentEvent()
                    if (event != null) {
                        val updatedEvent = event.copy(
                            roomSettings = event.roomSettings.copy(isChatPrivate = enabled)
                        )
                        viewModel.liveRoomEvent.update(updatedEvent)
                    }
                    // Settings are re-read here instead of reusing the earlier value, so the
                    // update is applied to whatever the flow holds at this point.
                    val latestSettings = roomSettingsFlow.current() as GoLiveRoomSettings?
                    roomSettingsFlow.update(latestSettings?.copy(isChatPrivate = enabled))
                    // The ui state is written last, after the settings flow and the event are
                    // updated.
                    viewModel.uiState().update(newRoom)
                }
                return Unit
            }
            17 -> { (captured as LazyLoadState).content(p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            // Measure policy for a two-column grid: the width must be bounded, and one spacing gap
            // is taken off before splitting.
            18 -> {
                val feedParams = captured as FeedParams
                val scope = p1 as MeasureScope2
                val constraints = p2 as Constraints2
                // An unbounded max width cannot be divided into columns, so measurement fails with
                // the message below.
                if (Constraints2.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    LayoutErrors.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = Constraints2.maxWidth(constraints.value)
                val available = width - scope.roundToPx(feedParams.spacing())
                // With width 101 and a spacing of 8 px, available is 93, cellWidth is 46 and
                // remainder is 1, giving sizes [47, 46].
                val cellWidth = available / 2
                val remainder = available % 2
                // Two columns; the leftover pixels go to the first columns.
                val sizes = ArrayList<Int>(2)
                for (index in 0 until 2) {
                    sizes.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // arrange fills positions with each column's start offset, left to right.
                feedParams.arrange(scope, width, sizeArray, LayoutDir.Ltr, positions)
                // Returns the column sizes with their positions.
                return ValuePair(22, sizeArray, positions)
            }
            // p1 is ignored; only the packed offset from p2 is passed on as the scroll delta.
            19 -> { (captured as ScrollStateHolder).dispatchDelta((p2 as OffsetValue).packed); return Unit }
            20 -> {
                (captured as MessagePriceFragment).setPricesEnabled(p2 as Boolean)
                return Unit
            }
            // Forwards the reactions result and its message to the holder's listener.
            21 -> { (captured as MediaBundleViewHolder).reactionsListener.onReactions(p1 as MessageReactionsResult, p2 as Message); return Unit }
            22 -> { (captured as MessagesListFragment).content(p1 as Composer, ChangeFlagsUtil.updateChangedFlags(1)); return Unit }
            // Computes sheet anchors from the measured sheet size and the container constraints,
            // plus the value the sheet should settle on.
            23 -> {
                val sheetController = captured as SheetController
                val layoutSize = p1 as Size2
                val containerHeight = Constraints2.maxHeight((p2 as Constraints2).value).toFloat()
                // LinkedHashMap keeps insertion order: Hidden, then PartiallyExpanded, then
                // Expanded.
                val anchors: MutableMap<SheetValue, Float> = LinkedHashMap()
                anchors[SheetValue.Hidden] = containerHeight
                // The height is read from the low 32 bits of the packed size as an integer.
                val sheetHeight = (layoutSize.packed and 0xffffffffL).toInt().toFloat()
                val halfHeight = containerHeight / 2f
                // With containerHeight 1000 and sheetHeight 700: Hidden is 1000 and
                // PartiallyExpanded is 500, since 700 > 500 and skipping is off.
                if (sheetHeight > halfHeight && !sheetController.skipPartiallyExpanded) {
                    anchors[SheetValue.PartiallyExpanded] = halfHeight
                }
                val contentHeight = (layoutSize.packed and 0xffffffffL).toInt()
                // A zero height adds no Expanded anchor; in the example above Expanded is 1000 -
                // 700 = 300, and max keeps it at 0 or above for taller content.
                if (contentHeight != 0) {
                    anchors[SheetValue.Expanded] = max(0f, containerHeight - contentHeight)
                }
                val sheetAnchors = SheetAnchors(anchors)
                // The current value is read from the anchored state so that a settled sheet keeps
                // its position after anchors change.
                val sheetValue = (sheetController.anchoredState.currentValueState as DerivedValue).value as SheetValue
                val target = when (sheetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    // A partially expanded sheet falls back to Expanded and then to Hidden when
                    // its anchor is missing.
                    SheetValue.PartiallyExpanded -> when {
                        anchors.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                    SheetValue.Expanded ->
                        if (anchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                }
                // Pair of the new anchors and the target value.
                return Pair(sheetAnchors, target)
            }
            24 -> {
                // Scroll-like delta handler: the stored value never goes below zero.
                val state = captured as FloatHolder
                val delta = p2 as Float
                val newValue = state.current() + delta
                // 3 plus a delta of -5 gives -2, so 0 is stored. A NaN result is stored as-is,
                // because NaN < 0f is false.
                state.update(if (!(newValue < 0f)) newValue else 0f)
                return Unit
            }
            // Snapshot apply observer: records changed objects as invalidations and wakes one
            // waiting coroutine.
            25 -> {
                val scopeEntry = captured as CoroutineScopeState
                val observers = p1 as Set<*>
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(scopeEntry.stateLock) {
                    // Changes are recorded only when the state is at Idle or later; otherwise the
                    // set is ignored and no continuation is taken.
                    if ((scopeEntry.state.value as LifecycleState) >= LifecycleState.Idle) {
                        val invalidations = scopeEntry.snapshotInvalidations
                        if (observers is SetWrapper) {
                            val backing = observers.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // lastIndex is the last metadata word to scan; a negative value means
                            // an empty table, so the loop is skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Each metadata word covers eight slots; a word whose slots are all empty or deleted is skipped.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // Non-final words scan 8 slots. On the final word i -
                                        // lastIndex is 0, its inverse is -1, and -1 ushr 31 is 1,
                                        // so 7 slots are scanned. With lastIndex 2, words 0 and 1
                                        // scan 8 slots and word 2 scans 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A slot byte below 128 has its high bit clear, which
                                            // marks an occupied slot; its element index is word *
                                            // 8 + j.
                                            if ((slot and 0xffL) < 128L) {
                                                val item = elements[(i shl 3) + j]
                                                // Cancelable items are kept only when isReadIn(1) is
                                                // true; all other items are always added.
                                                if (item !is Cancelable || item.isReadIn(1)) {
                                                    invalidations.addElement(item)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            // Fewer than 8 slots means the final word was just
                                            // handled, so scanning ends.
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Fallback for other Set types; it applies the same filter as the
                            // packed-table walk.
                            for (item in observers) {
                                if (item is Cancelable && !item.isReadIn(1)) {
                                    continue
                                }
                                invalidations.addElement(item)
                            }
                        }
                        // The continuation is taken inside the lock, together with the recorded
                        // invalidations.
                        continuation = scopeEntry.nextContinuation()
                    }
                }
                // It is resumed after the lock is released, so code it runs does not execute while
                // stateLock is held.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            // Composable body for the report screen, with the same changed-bit skip logic as
            // branch 8.
            26 -> {
                val fragment = captured as UserReportFragment
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(skipFlag, shouldRender)) {
                    // Missing args or a missing key give an empty report id and a null message id.
                    val reportId = fragment.args?.getString("reportId.key", "") ?: ""
                    val messageId = fragment.args?.getString("reportMessageId.key", null)
                    // The stored int is used as an index into the entries, defaulting to 0; an
                    // out-of-range value throws.
                    val reportType = ReportType.entries[fragment.args?.getInt("reportType.key") ?: 0]
                    val viewModel = fragment.reportViewModel.value as UserReportViewModel
                    // The close callback is recreated only when the fragment instance changes or
                    // nothing is remembered yet.
                    val invalid = composer.changedInstance(fragment)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === Composer.Empty) {
                        callback = FragmentCallback(fragment, 8)
                        composer.updateRememberedValue(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    UserReportScreens.userReportScreen(reportId, messageId, reportType, viewModel, callback as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> return SafeCollector_commonKt.a(
                captured as SafeCollector<*>,
                p1 as Int,
                p2 as CoroutineContext.Element
            )
            // Fling handler: launches a coroutine with both velocities on the holder's ui scope
            // and returns true at once, before the coroutine runs.
            28 -> {
                val h = captured as DiscountViewModelHolder
                val xVel = p1 as Float
                val yVel = p2 as Float
                h.uiScope().launch(block = FlingLambda(h, xVel, yVel, null))
                return true
            }
            else -> {
                // Opens the email code-entry dialog for two-factor setup; p1 is the hidden email
                // shown to the user and p2 the email stored under EmailKey.
                val fragment = captured as SecurityTwoFaInitFragment
                val maskedEmail = p1 as String
                val recoveryEmail = p2 as String
                val viewModel = fragment.baseViewModel() as SettingsSecurityTwoFaInitViewModel
                val onVerified = fragment.onVerified
                val host = viewModel.settingListner
                val activity = host.activity()
                // Without an activity or fragment manager no dialog is shown.
                if (activity != null) {
                    val fragmentManager = activity.u()
                    if (fragmentManager != null) {
                        val input = TwoFaInputFragment()
                        val bundle = BundleUtils.bundleOf("SecurityMethodType", "EMAIL", "EmailHidden", maskedEmail)
                        bundle.putString("EmailKey", recoveryEmail)
                        input.setArguments(bundle)
                        // Code submission in the dialog is routed to the fragment's onVerified
                        // handler.
                        input.onCodeSubmitted = onVerified
                        input.show(fragmentManager, TwoFaInputFragment.TAG)
                    }
                }
                // The fragment closes whether or not the dialog was shown.
                fragment.close()
                return Unit
            }
        }
    }

    /**
     * Builds the tag-18 two-column grid measure callback, with feedParams as the captured object.
     */
    constructor(columns: GridColumns, feedParams: FeedParams) : this(feedParams, 18)

    // The middle argument is not used.
    constructor(captured: Any?, extra: Int, tag: Int) : this(captured, tag)
}
