/*
 * Packs five composable bodies into one four-argument function object, chosen by type. Types 0, 1,
 * 3 and the fallback are lazy-list item bodies. Each takes a scope, an index, a composer and
 * change flags, reads the element at that index from count, and draws an audio track row, a picker
 * track row, a report-reason row with a radio button, or a video preview card. Type 2 takes an
 * animated scope and renders a scrollable list container instead. content carries each branch's
 * selection or status object, and every remembered click block wraps the single onClick callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason

/**
 * type picks the branch. count holds the item list, or a ListContentState for type 2, and content
 * holds that branch's state object.
 */
class UserReportListLambda(
    @JvmField val type: Int,
    @JvmField val count: Any?,
    @JvmField val content: Any?,
    @JvmField val onClick: Function1<Any?, Unit>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes the list first and the type last, then stores them as count and type.
     */
    constructor(list: List<*>, content: Any?, onClick: Function1<Any?, Unit>, type: Int) : this(type, list, content, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val type = this.type
        val modifierCompanion = EmptyModifier.instance
        val callback = onClick
        val empty = Composer.Empty
        val state = content
        val items = count
        val changedBit = 4
        val unchanged = false
        when (type) {
            0 -> {
                val itemScope = p1 as LazyItemScopeValue
                val index = (p2 as Number).toInt()
                val composer = p3 as CompositionComposer
                val changedFlags = (p4 as Number).toInt()
                val selectionState = state as TrackSelectionState
                var flags: Int
                // The item scope owns bits 1-2 and the index owns bits 4-5. A slot the caller left
                // at 0 is filled from the composer, where 4 or 32 mean changed and 2 or 16 mean
                // unchanged.
                if ((changedFlags and 6) == 0) {
                    flags = changedFlags or (if (!(composer as Composer).changed(itemScope)) 2 else changedBit)
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                // 0x93 keeps the force bit, both unchanged bits and bit 7, which only the caller's
                // flags can supply. Example: flags 18 gives 18, which is not 146, so the body runs
                // even though nothing changed.
                val shouldRun = (flags and 0x93) != 146
                val forceBit = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forceBit, shouldRun)) {
                    // An index outside count's bounds throws from the list get.
                    val track = (items as List<*>)[index] as TrackItem
                    // This keyed replace group separates this branch's slots from the others, and
                    // the end(false) at the bottom closes it.
                    composerImpl.startReplaceGroup(-542606520)
                    // A row is selected only when its id matches and selection is active; an
                    // inactive selection leaves every row unselected.
                    val selected = track.id == selectionState.selectedId && selectionState.isSelectionActive
                    val itemModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 12.0f, 6.0f)
                    val clickChanged = composerImpl.changed(callback)
                    var clickBlock = composerImpl.rememberedValue()
                    // Remember-or-rebuild: the stored block is reused unless the callback changed
                    // or the slot is empty, so the child receives a stable lambda across
                    // recompositions.
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = ItemClickLambda(0, callback)
                        composerImpl.updateRememberedValue(clickBlock)
                    }
                    val onItemClick = clickBlock as Function2<Any?, Any?, Unit>
                    // The action block also captures the track and the selection state, so a new
                    // instance of either rebuilds it.
                    val actionChanged = composerImpl.hasChangedInstance(track) or composerImpl.hasChangedInstance(selectionState) or composerImpl.changed(callback)
                    var actionBlock = composerImpl.rememberedValue()
                    if (actionChanged || actionBlock === empty) {
                        actionBlock = ItemActionLambda(track, selectionState, callback, 0)
                        composerImpl.updateRememberedValue(actionBlock)
                    }
                    val onItemAction = actionBlock as Function3<Any?, Any?, Any?, Unit>
                    val toggleChanged = composerImpl.changed(callback)
                    var toggleBlock = composerImpl.rememberedValue()
                    if (toggleChanged || toggleBlock === empty) {
                        toggleBlock = ItemToggleLambda(0, callback)
                        composerImpl.updateRememberedValue(toggleBlock)
                    }
                    AudioStoreComposables.AudioStoreItem(
                        track,
                        onItemClick,
                        onItemAction,
                        itemModifier,
                        selected,
                        toggleBlock as Function1<Any?, Unit>,
                        composerImpl,
                        3080,
                        0
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Same flag handling as type 0, but with no padding modifier, a different group key
            // and an action block built from the picker state.
            1 -> {
                val itemScope = p1 as LazyItemScopeValue
                val index = (p2 as Number).toInt()
                val composer = p3 as CompositionComposer
                val changedFlags = (p4 as Number).toInt()
                val pickerState = state as TrackPickerState
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = changedFlags or (if (!(composer as Composer).changed(itemScope)) 2 else changedBit)
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val shouldRun = (flags and 0x93) != 146
                val forceBit = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forceBit, shouldRun)) {
                    val track = (items as List<*>)[index] as TrackItem
                    composerImpl.startReplaceGroup(1321000369)
                    val selected = track.id == pickerState.selectedId && pickerState.isSelectionActive
                    val clickChanged = composerImpl.changed(callback)
                    var clickBlock = composerImpl.rememberedValue()
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = ItemClickLambda(1, callback)
                        composerImpl.updateRememberedValue(clickBlock)
                    }
                    val onItemClick = clickBlock as Function2<Any?, Any?, Unit>
                    // Unlike type 0, the action block captures no track, so only the picker state
                    // or the callback can force a rebuild.
                    val actionChanged = composerImpl.hasChangedInstance(pickerState) or composerImpl.changed(callback)
                    var actionBlock = composerImpl.rememberedValue()
                    if (actionChanged || actionBlock === empty) {
                        actionBlock = PickerActionLambda(pickerState, callback, 0)
                        composerImpl.updateRememberedValue(actionBlock)
                    }
                    val onItemAction = actionBlock as Function3<Any?, Any?, Any?, Unit>
                    val toggleChanged = composerImpl.changed(callback)
                    var toggleBlock = composerImpl.rememberedValue()
                    if (toggleChanged || toggleBlock === empty) {
                        toggleBlock = ItemToggleLambda(2, callback)
                        composerImpl.updateRememberedValue(toggleBlock)
                    }
                    AudioStoreComposables.AudioStoreItem(
                        track,
                        onItemClick,
                        onItemAction,
                        null,
                        selected,
                        toggleBlock as Function1<Any?, Unit>,
                        composerImpl,
                        8,
                        8
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Only the animated scope's slot (bits 1-2) is computed here. The list state comes
            // from count and the active flag from content.
            2 -> {
                val scope = p1 as AnimatedScope
                val composer = p3 as CompositionComposer
                var changedFlags = (p4 as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!(composer as Composer).changed(scope)) 2 else changedBit)
                }
                // 0x83 keeps the force bit, the scope's unchanged bit and bit 7; only 130 (128+2)
                // skips.
                val shouldRun = if ((changedFlags and 0x83) != 130) true else unchanged
                val forceBit = changedFlags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forceBit, shouldRun)) {
                    val modifier = ReduceRenderer2.modifierFor(scope)
                    val listState = items as ListContentState
                    val active = (state as UserListViewStatus).isActive
                    ScrollableContainer.render(modifier, listState, onClick, active, composerImpl, 0, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // The chosen reason comes from content and may be null, in which case no row's radio
            // button is checked.
            3 -> {
                val itemScope = p1 as LazyItemScopeValue
                val index = (p2 as Number).toInt()
                val composer = p3 as CompositionComposer
                val changedFlags = (p4 as Number).toInt()
                val reason = state as UserReportReason?
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = changedFlags or (if (!(composer as Composer).changed(itemScope)) 2 else changedBit)
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val shouldRun = (flags and 0x93) != 146
                val forceBit = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forceBit, shouldRun)) {
                    val reason1 = (items as List<*>)[index] as UserReportReason
                    composerImpl.startReplaceGroup(-1044517301)
                    val v = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.d(modifierCompanion, 1.0f)),
                        0.0f,
                        8.0f,
                        0.0f,
                        0.0f,
                        13
                    )
                    // The row click and the radio click both wrap the callback with this row's
                    // reason, differing only by tag (1 or 2). Both are rebuilt when the callback
                    // or the reason instance changes.
                    val rowClickChanged = composerImpl.changed(callback) or composerImpl.hasChangedInstance(reason1)
                    var rowClick = composerImpl.rememberedValue()
                    if (rowClickChanged || rowClick === empty) {
                        rowClick = ReasonSelectLambda(callback, reason1, 1)
                        composerImpl.updateRememberedValue(rowClick)
                    }
                    val v1 = androidx.compose.foundation.c.c(v, false, null, rowClick as Function0<Unit>, 15)
                    val verticalAlignment = Alignments.rowVerticalAlignment
                    val y = RowPolicies.rowMeasurePolicy(Arrangements.defaultArrangement, verticalAlignment, composerImpl, 48)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val v2 = ModifierMaterializer.materialize(composerImpl, v1)
                    val constructor = UiNodeSetters.constructor
                    // Opens the row node. end(true) closes it before end(false) closes the replace
                    // group, and that order has to match the order the two were opened.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, y, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, locals, UiNodeSetters.setLocals)
                    val hashSetter = UiNodeSetters.setCompositeKeyHash
                    // The hash is written only on insertion or when the remembered value differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        ComposeHelpers.updateCompositeHash(hashCode, composerImpl, hashCode, hashSetter)
                    }
                    NodeUpdater.set(composerImpl, v2, UiNodeSetters.setModifier)
                    // Weight 1 with fill set makes the description take the remaining row width,
                    // so the radio button after it keeps its own size.
                    val element = LayoutWeightElement(1.0f, true)
                    val reasonDescription = reason1.reasonDescription
                    val c2 = TypographyProvider.typography().bodyStyle
                    val colorsKey = ColorSchemes.localColors
                    TextComposables.text(
                        reasonDescription,
                        element,
                        (composerImpl.consume(colorsKey) as ColorSchemeValue).contentColor,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c2,
                        composerImpl,
                        0,
                        0,
                        131064
                    )
                    // Checked only when a reason is chosen and the ids match. Example: a chosen
                    // reason with id 3 checks only the row whose reason1.id is 3.
                    val z4 = reason != null && reason1.id == reason.id
                    val radioClickChanged = composerImpl.changed(callback) or composerImpl.hasChangedInstance(reason1)
                    var radioClick = composerImpl.rememberedValue()
                    if (radioClickChanged || radioClick === empty) {
                        radioClick = ReasonSelectLambda(callback, reason1, 2)
                        composerImpl.updateRememberedValue(radioClick)
                    }
                    // The radio colors come from the same local color scheme as the text, using
                    // its selected and unselected colors.
                    RadioComposables.radioButton(
                        z4,
                        radioClick as Function0<Unit>,
                        null,
                        false,
                        RadioColorFactory.colors(
                            (composerImpl.consume(colorsKey) as ColorSchemeValue).selectedColor,
                            (composerImpl.consume(colorsKey) as ColorSchemeValue).unselectedColor,
                            composerImpl
                        ),
                        composerImpl,
                        0,
                        44
                    )
                    // Closes the row node first, then the replace group.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Every type other than 0 to 3 lands here and expects count to be a list of
                // VideoItem and content a VideoListState.
                val itemScope = p1 as LazyItemScopeValue
                val index = (p2 as Number).toInt()
                val composer = p3 as CompositionComposer
                val changedFlags = (p4 as Number).toInt()
                var flags: Int
                if ((changedFlags and 6) == 0) {
                    flags = changedFlags or (if (!(composer as Composer).changed(itemScope)) 2 else changedBit)
                } else {
                    flags = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                val shouldRun = (flags and 0x93) != 146
                val forceBit = flags and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forceBit, shouldRun)) {
                    val video = (items as List<*>)[index] as VideoItem
                    composerImpl.startReplaceGroup(-2112638892)
                    val videoState = state as VideoListState
                    // The card gets isSelected, the negation of isLocked, and the raw onClick,
                    // which is not remembered here, unlike in the other item branches.
                    val h = videoState.isSelected
                    val z2 = !videoState.isLocked
                    VideoStoreComposables.VideoStorePreviewCard(video, h, onClick, null, z2, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every branch falls through to this single Unit return, which satisfies the Function4
        // return type.
        return Unit
    }
}
