package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

// Runs one of several small callbacks, chosen by opcode, on the given target and argument.
class ActionCallback3(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {
    /**
     * Each branch casts target and argument to the types its opcode expects, so a mismatched pair
     * throws ClassCastException. Branches that return nothing fall through to return Unit.
     */
    override fun invoke(): Any? {
        when (opcode) {
            /* Left out: case 0, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            0 -> {
                // Removes every listener this observer may hold. The touch-exploration and
                // services-state listeners are removed only when they are set.
                val self = target as AccessibilityStateObserver
                val service = argument as AccessibilityManager
                service.removeAccessibilityStateChangeListener(self)
                self.touchExplorationObserver?.let {
                    service.removeTouchExplorationStateChangeListener(it)
                }
                // The services-state listener is only handled from API 33, so older devices skip
                // it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    self.featureState?.let {
                        ApiCompat.removeServicesStateListener(service, ListenerCompat.toServicesStateListener(it))
                    }
                }
            }
            */

            1 -> {
                // The lambda's result goes into the shared ref, where the caller reads it after
                // invoke returns.
                val ref = target as Ref.ObjectRef<Any?>
                val lambda = argument as () -> Any?
                ref.element = lambda.invoke()
            }

            2 -> {
                // trySend does not suspend. If the channel is full or closed, the value is dropped
                // and the result is ignored.
                @Suppress("UNCHECKED_CAST")
                (target as kotlinx.coroutines.channels.Channel<Any?>)
                    .trySend(argument)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (AudienceType) -> Unit)(argument as AudienceType)
            }

            /* Left out: case 4, created by no file; AudioDetailsComposeViewModel (audio store part) has no selectAudio.
            4 -> {
                val vm  = target as AudioDetailsComposeViewModel
                val url = argument as String
                vm.selectAudio(url)
            }
            */

            /* Left out: case 5, created by no file, and the types it casts to stand in no file.
            5 -> {
                val state      = target as AudioRecorderState
                @Suppress("UNCHECKED_CAST")
                val dispatcher = argument as (Any) -> Unit
                // A cancelled recording sends BackEvent. Otherwise an item event is sent only when
                // a path exists, so a null path sends nothing.
                if (state.isCancelled) {
                    dispatcher.invoke(BackEvent)
                } else {
                    state.path?.let {
                        dispatcher.invoke(ItemSelectedEvent(it))
                    }
                }
            }
            */

            /* Left out: case 6, created by no file; AudioStoreComposeViewModel (audio store part) has no tryPlay.
            6 -> (target as AudioStoreComposeViewModel).tryPlay(argument as String)
            */

            /* Left out: case 7, created by no file, and the types it casts to stand in no file.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as (BuyAudio) -> Unit
                val item = argument as AudioStoreItemUi
                fn.invoke(BuyAudio(item.id, item.slug))
            }
            */

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as (String, String) -> Unit
                val item = argument as AudioStoreItemUi
                fn.invoke(item.id, item.slug)
            }

            /* Left out: case 9, created by no file; AudioStoreItemUi's audioUrl is nullable where the callback wants a String.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val fn  = target as (String?, String, Int) -> Unit
                val item = argument as AudioStoreItemUi
                fn.invoke(item.id, item.audioUrl, item.duration)
            }
            */

            /* Left out: case 10, created by no file, and the types it casts to stand in no file.
            10 -> {
                val state = target as AudioStoreUiState
                @Suppress("UNCHECKED_CAST")
                val fn    = argument as (Any) -> Unit
                // While audio plays, only the playing event is sent. Otherwise the current item is
                // sent only if an id is set.
                if (state.isAudioPlaying) {
                    fn.invoke(AudioStoreItemPlaying)
                } else {
                    state.currentAudioId?.let {
                        fn.invoke(AudioStoreItemCurrent(it, state.currentAudioUrl, state.totalDuration))
                    }
                }
            }
            */

            /* Left out: case 11, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            11 -> {
                val self = target as CachedPainterModifierNode
                val info = argument as ChartScope
                self.pendingPainterResult = self.contentScale.createOutline(info.drawContext.size(), info.layoutDirection, info)
            }
            */

            /* Left out: case 12, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            12 -> {
                    val cs  = target as ComparableState
                    val ps  = argument as ObservableValue
                    // The state is written back only when selection or composition differs, so an
                    // unchanged state is not reassigned.
                    if (!AlignmentHelper2.areEqual(cs.selection, (ps.value as ComparableState).selection) ||
                        cs.composition != (ps.value as ComparableState).composition) {
                        ps.value = cs
                    }
            }

            // Each observer in turn may replace the value through one shared ValueHolder, and the
            // final value is stored back. A null holder or a null result returns the passed value
            // instead.
            */
            /* Left out: case 13, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            13 -> {
                val holder = target as ObserverHolder?
                val value  = argument as ObservedValue?
                if (holder != null) {
                    val observers  = holder.observers
                    var valueRef: ObservedValue? = holder.value
                    if (!observers.isEmpty()) {
                        val vr = ValueHolder(valueRef)
                        @Suppress("UNCHECKED_CAST")
                        var i = 0; while (i < observers.size) { (observers[i] as (ValueHolder) -> Any?).invoke(vr); i++ }
                        valueRef = vr.current
                    }
                    holder.value = valueRef
                    return valueRef ?: value
                }
                return value
            }
            */

            /* Left out: case 14, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            14 -> {
                val scope = target as CoroutineScope
                val r = argument as LaunchParams
                // Launches without waiting, so true is returned before execute runs.
                scope.launch {
                    r.execute(this)
                }
                return true
            }
            */

            /* Left out: case 15, created by no file, and the types it casts to stand in no file.
            15 -> {
                val self = target as DataSource
                val comp = argument as CommentsSheetUiState
                val lastItem = self.currentLayoutInfo().visibleItems.lastOrNull() as ItemInfo?
                val lastVisible = if (lastItem != null) (lastItem as PointerInputNode).index else 0
                // True only when the last visible index is within 3 of the end, a next page cursor
                // exists and nothing is loading. With 20 items, index 17 or later qualifies. No
                // visible items counts as index 0.
                return !(lastVisible < self.currentLayoutInfo().totalItemsCount - 3 || comp.nextPageCursor == null || comp.isLoadingMore)
            }
            */

            /* Left out: case 16, created by no file; LoadPrevReplies takes other parameters (commentId, not parentId).
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (LoadPrevRepliesRequest) -> Unit).invoke(
                    LoadPrevRepliesRequest(parentId = (argument as LoadPrevReplies).parentId)
                )
            }
            */

            /* Left out: case 17, created by no file, and the types it casts to stand in no file.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (LoadMoreRepliesRequest) -> Unit).invoke(
                    LoadMoreRepliesRequest(parentId = (argument as LoadMoreRepliesItem).parentId)
                )
            }
            */

            /* Left out: case 18, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            18 -> {
                val cl = (target as ComposerHolder).composition
                val table = cl.table
                // Searches only while inspecting, otherwise the result is an empty list. A match
                // yields its parents followed by the current entries, and no match yields an empty
                // list.
                if (cl.isInspecting) {
                    var found: ObjectLocation? = null
                    val reader = table.openReader()
                    try {
                        // Look for the argument, directly or wrapped, first as a group's object key,
                        // then among the group's slots.
                        var group = 0
                        search@ while (group < table.groupCount) {
                            if (reader.hasObjectKey(group)) {
                                val key = reader.objectKey(group)
                                if (key === argument || (key as? EntryPair)?.value === argument) {
                                    found = ObjectLocation(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.groups
                            val start = SlotTableUtils.slotStart(groups, group)
                            val next = group + 1
                            // A group's slots end where the next group's slots start, or at the end of all slots
                            val count = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                            var slot = 0
                            while (slot < count) {
                                val value = reader.slotAt(group, slot)
                                if (value === argument || (value as? EntryPair)?.value === argument) {
                                    found = ObjectLocation(group, slot)
                                    break@search
                                }
                                slot++
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed in finally so an exception during the search still
                        // releases it.
                        reader.close()
                    }
                    if (found != null) {
                        val parents = if (!cl.isInspecting) {
                            emptyList<Any?>()
                        } else {
                            // The first reader is already closed here, so a new one is opened for
                            // collecting parents.
                            val parentReader = table.openReader()
                            try {
                                NodeSearchUtils.collectParents(parentReader, found.group, found.slot)
                            } finally {
                                parentReader.close()
                            }
                        }
                        return parents + cl.currentEntries()
                    }
                    return emptyList<Any?>()
                }
                return emptyList<Any?>()
            }
            */

            /* Left out: case 19, created by no file, and the types it casts to stand in no file.
            19 -> {
                val fragment  = target as MessagesListFragment
                @Suppress("UNCHECKED_CAST")
                val selected  = argument as ArrayList<MessageUiItem>
                // Selecting messages sends disableAll = true with the parent's current tab. Opcode
                // 20 sends an empty selection with disableAll = false and the tab from the
                // observed state.
                fragment.pinGroupsViewModel.handleAction(
                    SetSelectedMessagesGroupsEvent(
                        groups     = selected,
                        disableAll = true,
                        tabIndex   = (fragment.requireParentViewModel() as ConversationsViewModel).tabIndex
                    )
                )
            }
            */

            /* Left out: case 20, created by no file; MessagesListFragment (messages part) has no pinGroupsViewModel.
            20 -> {
                val fragment  = target as MessagesListFragment
                val value     = argument as ObservableValue
                fragment.pinGroupsViewModel.handleAction(
                    SetSelectedMessagesGroupsEvent(
                        groups     = emptyList(),
                        disableAll = false,
                        tabIndex   = (value.value as ConversationUiState).tabIndex
                    )
                )
            }
            */

            /* Left out: case 21, created by no file, and the types it casts to stand in no file.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val dispatcher = target as (AddLabelsEvent) -> Unit
                val state = argument as CreatePostUiState
                dispatcher.invoke(AddLabelsEvent(state.postLabels))
            }
            */

            /* Left out: case 22, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            22 -> {
                // The resolved position is packed into one value before being wrapped as a
                // DelayDuration.
                @Suppress("UNCHECKED_CAST")
                val packed = PackedValues.pack(
                    (target as RequestParams)
                        .resolve((argument as () -> PositionSource).invoke())
                )
                return DelayDuration(packed)
            }
            */

            /* Left out: case 23, created by no file, and the types it casts to stand in no file.
            23 -> {
                val owner = target as CallbackOwner
                val k = argument as CallbackArgument
                owner.callback.invoke(k)
            }
            */

            /* Left out: case 24, created by no file, and the types it casts to stand in no file.
            24 -> {
                val self = target as ShortcutAction
                val key  = argument as PrimaryHolder?
                self.invoke()
                // The two mode names never match, so this branch is never taken
                if ("PrimaryNotEditable" == "PrimaryEditable" && key != null) {
                    (key as PrimaryEditor).activate()
                }
                return true
            }
            */

            /* Left out: case 25, a copy of Compose/AndroidX library code whose types stand in no file; nothing in the first commit creates it.
            25 -> {
                val result = target as Ref.ObjectRef<Any?>
                val element = argument as LocalValueSource
                result.element = CompositionLocalHelper.obtain(element, DefaultPolicy)
            }
            */

            26 -> {
                    val streamId = target as String
                    val self = argument as NorvanixBroadcaster
                    AppLogger.instance.log("---> goLive: stream publish $streamId")
                    self.publishStream?.publish()
            }

            /* Left out: case 27, created by no file; SendMassMessageEvent takes groupName, not title.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val fn    = target as (SendMassMessageEvent) -> Unit
                val fans  = argument as GroupFansUiState
                fn.invoke(SendMassMessageEvent(title = fans.title))
            }
            */
            /* Left out: case 28, created by no file, and the types it casts to stand in no file.
            28 -> {
                val state   = target as StateHolderFlow
                val item    = argument as GridListState
                val content = state.value as GridContent
                val range   = item.scrollPosition.nearestRange.value as IntRange
                return GridItemProvider(item, content, SelectionState(range, content))
            }
            */

            /* Left out: case else, created by no file, and the types it casts to stand in no file.
            else -> {
                val state  = target as StateHolderFlow
                val item   = argument as StreamPriceController
                val fansUi = state.value as CountSource
                val range  = (item.scrollPosition.nearestRange as RangeHolder).value as IntRange
                return ListItemProvider(item, fansUi, SelectionState(range, fansUi))
            }
            */
        }
        return Unit
    }
}
