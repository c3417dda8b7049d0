/*
 * Implements one three-argument function object whose behavior depends on the integer kind fixed
 * at construction. The target and argument fields carry the captured values, and each branch casts
 * them to its own types. Most branches are composable bodies: they take the composer from p2 and
 * the Int changed mask from p3, then either emit layout nodes and child calls or skip to the end
 * of the group. The other branches are plain callbacks. Two forward to coroutine library helpers,
 * one feeds pointer deltas into a drag channel, one chooses a pager snap target and returns a
 * Float, and one sets a typeface span on a Spannable. The instance keeps no mutable state of its
 * own: state lives in the target objects, in composer slots and in the drag node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postcommonui.components.reactions.ReactionsSheetViewModel
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.MutexImpl

// Shared body for several composable and callback lambdas; [kind] selects which one runs.
class ComposeLambda5 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch that invoke runs. Kinds 0 through 12 have their own branches, and any
     * other value falls through to the tab-bar branch. The field is final, so one instance always
     * runs the same branch.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value. Each branch casts it to the type it expects, for example
     * OptionSelectionState for kind 0 or a String label for kind 9. A kind paired with the wrong
     * target type therefore fails with ClassCastException when invoke runs, not at construction.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(
        kind: Int,
        target: Any?,
        argument: Any?,
    ) {
        // Stores the three values unchanged. The second constructor takes the same values with the
        // parameters in a different order.
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Dispatches on kind. Composable branches use p2 as the composer and p3 as the changed mask,
     * and return Unit. Kind 7 returns the chosen Float target, and kinds 1 and 6 return whatever
     * the forwarded helper returns. The casts are unchecked because every parameter arrives as
     * Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        // These shared values are read once before the dispatch, even though each branch uses only
        // some of them.
        val topArrangement = Arrangements.top
        val startArrangement = Arrangements.start
        val emptyModifier = EmptyModifierChain.instance
        // rememberedValue returns this sentinel for a composer slot that has not been written yet.
        // Branches compare against it by identity to decide whether to build and store a new
        // callback.
        val emptyValue = Composer.Empty
        val argument = this.argument
        val target = this.target
        when (kind) {
            // Column of option rows, one row for each SelectableOption entry in declaration order.
            // Each row is compared against selectionState.selectedOption and reports choices
            // through onSelect.
            0 -> {
                val selectionState = target as OptionSelectionState
                val onSelect = argument as Function1<Any?, Unit>
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                // shouldRun is false only when the bits masked by 0x11 equal exactly 16. For
                // example, changed = 16 gives false, while 17 or 0 give true.
                val shouldRun = (changed and 0x11) != 16
                val composer = composerApi as ComposerEngine
                // shouldExecute receives shouldRun and the low bit of changed. When it returns
                // false, the body is skipped and skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f),
                        12.0f,
                    )
                    val measurePolicy =
                        ColumnLayout.columnMeasurePolicy(topArrangement, Alignments.columnAlignment, composer, 0)
                    // The compound key hash and the current composition local map are captured
                    // before the node is started, so they describe this position in the
                    // composition.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // startReusableNode opens the node group. While inserting, a fresh node is
                    // created from the factory; otherwise the existing node is reused. Each node
                    // opened this way is closed later by endGroup(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Properties are pushed only after the node exists. NodeUpdater.update
                    // receives each value together with the setter that applies it.
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is applied on first insertion, or when the remembered slot no
                    // longer equals the current hash. Otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // The loop's children sit in their own replace group, closed with
                    // endGroup(false). The following endGroup(true) then closes the column node
                    // itself.
                    composer.startReplaceGroup(-821024144)
                    val iterator = SelectableOption.entries.iterator()
                    while (iterator.hasNext()) {
                        // Every row receives its entry, the same current selection and onSelect,
                        // with 0 as its changed mask.
                        OptionRows.optionRow(iterator.next(), selectionState.selectedOption, onSelect, composer, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    // Skipping keeps the previously composed content of this group as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards to BufferedChannel.d with argument, target, the Throwable from p1, p2 as is
            // and the CoroutineContext from p3, and returns the result unchanged. A p1 or p3 of
            // another type fails the cast.
            1 -> return BufferedChannel.d(
                argument as Function1<Any?, Unit>,
                target,
                p1 as Throwable,
                p2,
                p3 as CoroutineContext,
            )
            // Chip list branch. Unlike the other composable branches, it never reads p3 and never
            // decides whether to skip, so its body runs on every invocation.
            2 -> {
                val chipState = target as ChipListState
                val onSelect = argument as Function1<Any?, Unit>
                val composerApi = p2 as ComposerApi
                val modifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f),
                    PaletteColors.backgroundColor,
                    ListShapes.listShape,
                )
                // items and selectedIndex are read from chipState on each invocation and passed
                // straight to chipList.
                val items = chipState.items
                val selectedIndex = chipState.selectedIndex
                val composer = composerApi as ComposerEngine
                // The select handler lives in a composer slot. It is rebuilt only when
                // composer.changed reports a new onSelect or the slot still holds Composer.Empty.
                // Recompositions with the same callback therefore pass the same handler instance
                // to chipList.
                val callbackChanged = composer.changed(onSelect)
                var selectHandler = composer.rememberedValue()
                if (callbackChanged || selectHandler === emptyValue) {
                    selectHandler = SelectionCallbacks(4, onSelect)
                    composer.updateRememberedValue(selectHandler)
                }
                ChipList.chipList(modifier, items, selectedIndex, selectHandler as Function1<Any?, Unit>, composer, 3078)
                return Unit
            }
            // Submit label for the bundle editor. The text depends on isExistingBundle, and both
            // the accent color and the click handler depend on whether submission is currently
            // allowed.
            3 -> {
                val bundleState = target as BundleComposerState
                val onSubmit = argument as Function1<Any?, Unit>
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val isExistingBundle = bundleState.isExistingBundle
                    val isReady = bundleState.isReady
                    val isSubmitting = bundleState.isSubmitting
                    val canSubmit = bundleState.canSubmit
                    val groupKey: Int
                    val labelRes: Int
                    // Each label choice has its own group key. Switching between an existing and a
                    // new bundle therefore replaces the label group instead of reusing the other
                    // label's slots.
                    if (isExistingBundle) {
                        groupKey = -912851869
                        labelRes = R.string.bundle_save
                    } else {
                        groupKey = -912849469
                        labelRes = R.string.bundle_post_now
                    }
                    // groupedString receives the group key along with the resource, so each label
                    // is read inside its own keyed group.
                    val label = GroupedStrings.groupedString(composer, groupKey, labelRes, composer, false)
                    // The style is the emphasized variant of the current base text style.
                    val textStyle = TextStyles.emphasized(TextStyles.current().base)
                    val textColor: Long
                    // Submission is allowed only when canSubmit and isReady are true and
                    // isSubmitting is false. For example, a ready bundle that is still being
                    // submitted gets the inactive color.
                    if (canSubmit && !isSubmitting && isReady) {
                        // Each color read sits in its own replace group with a distinct key, so
                        // the two outcomes never share group slots.
                        composer.startReplaceGroup(1766622450)
                        textColor = (composer.consume(ColorLocals.localColors) as AppColors).accent
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1766690092)
                        textColor = (composer.consume(ColorLocals.localColors) as AppColors).inactive
                        composer.endGroup(false)
                    }
                    // clickModifier starts empty, and paddingModifier is derived from that empty
                    // chain. The padding therefore never depends on whether a click handler is
                    // added.
                    var clickModifier: ModifierChain = EmptyModifierChain.instance
                    val paddingModifier =
                        androidx.compose.foundation.layout.a.o(clickModifier, 0.0f, 0.0f, 16.0f, 0.0f, 11)
                    // The same condition as the color choice is evaluated again. The else path
                    // opens and closes an empty group, so both paths emit a group at this
                    // position.
                    if (canSubmit && !isSubmitting && isReady) {
                        composer.startReplaceGroup(1766983414)
                        // The click handler is rebuilt only when onSubmit changed or its slot is
                        // empty.
                        val callbackChanged = composer.changed(onSubmit)
                        var clickHandler = composer.rememberedValue()
                        if (callbackChanged || clickHandler === emptyValue) {
                            clickHandler = ClickCallbacks(21, onSubmit)
                            composer.updateRememberedValue(clickHandler)
                        }
                        clickModifier = androidx.compose.foundation.c.c(
                            clickModifier,
                            false,
                            null,
                            clickHandler as Function0<Unit>,
                            15,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1767108840)
                        composer.endGroup(false)
                    }
                    // The final modifier is paddingModifier followed by clickModifier.
                    // clickModifier is still the empty chain when submission is not allowed, so
                    // the text is then not clickable.
                    TextViews.text(
                        label, paddingModifier.then(clickModifier), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 0, 0, 131064,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Drag handler. For each pointer change accepted by canStartDrag, it makes sure the
            // event channel and its consuming coroutine exist, records the change for velocity,
            // and sends the position delta into the channel.
            4 -> {
                val dragNode = target as DragGestureNode
                val velocityRecorder = argument as VelocityRecorder
                val change = p1 as PointerChangeData
                val previousChange = p2 as PointerChangeData
                val offset = p3 as PackedOffset
                // accumulatedDelta is reset on every call, including calls whose change is then
                // rejected by canStartDrag.
                dragNode.accumulatedDelta = 0L
                if (dragNode.canStartDrag.invoke(change) as Boolean) {
                    // channelActive prevents a second DragEventLoop from starting. It is set
                    // before launch, so a later call finds it true and only sends into the
                    // existing channel.
                    if (!dragNode.channelActive) {
                        if (dragNode.dragEvents == null) {
                            // The channel is created once and kept for later drags.
                            // Channel(Int.MAX_VALUE) is an unlimited channel, so trySend never
                            // fails for lack of buffer space.
                            dragNode.dragEvents = Channel(Int.MAX_VALUE)
                        }
                        dragNode.channelActive = true
                        // The loop runs in the node's coroutine scope and receives the node with a
                        // null second argument.
                        dragNode.coroutineScope().launch(block = DragEventLoop(dragNode, null))
                    }
                    // The velocity recorder gets the accepted change, with 0L as the extra
                    // argument, before the delta is sent.
                    VelocityTracking.addPointerChange(velocityRecorder, change, 0L)
                    // PackedOffset.subtract takes previousChange.position and the packed offset
                    // from p3, and the result is wrapped in a DragDelta.
                    val delta = PackedOffset.subtract(previousChange.position, offset.packed)
                    val dragEvents = dragNode.dragEvents
                    if (dragEvents != null) {
                        // trySend does not suspend, and its result is ignored. If dragEvents is
                        // still null at this point, no event is sent.
                        dragEvents.trySend(DragDelta(delta))
                    }
                }
                return Unit
            }
            // List screen body that receives PaddingInsets in p1. It shows a loading view, an
            // empty state or the list, and each one gets emptyModifier passed through a.j together
            // with the insets.
            5 -> {
                val screenState = target as ListScreenState
                val onAction = argument as Function1<Any?, Unit>
                val insets = p1 as PaddingInsets
                val composerApi = p2 as ComposerApi
                var changed = p3 as Int
                // When the caller left the two bits under 6 unset, the branch checks insets itself
                // and sets 4 if they changed or 2 if not. For example, changed = 0 with unchanged
                // insets becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composerApi as ComposerEngine).changed(insets)) 4 else 2)
                }
                // The mask here is 0x13 and the skip value is 18, because this branch also tracks
                // the insets bit. For example, 18 skips, while 20 (insets marked changed) gives 16
                // under the mask and runs.
                val shouldRun = (changed and 0x13) != 18
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // Loading is checked first, so a loading state with no items shows the loading
                    // view, not the empty state.
                    if (screenState.isLoading) {
                        // Each of the three outcomes has its own replace group key, so switching
                        // between them replaces the previous content.
                        composer.startReplaceGroup(-967147703)
                        ListScreenContent.loadingView(
                            androidx.compose.foundation.layout.a.j(emptyModifier, insets),
                            composer,
                            0,
                        )
                        composer.endGroup(false)
                    } else if (screenState.items.isEmpty()) {
                        composer.startReplaceGroup(-967004111)
                        EmptyStates.emptyState(
                            androidx.compose.foundation.layout.a.j(emptyModifier, insets),
                            false,
                            composer,
                            0,
                            2,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-966907298)
                        ListScreenContent.listView(
                            androidx.compose.foundation.layout.a.j(emptyModifier, insets),
                            screenState,
                            onAction,
                            composer,
                            0,
                        )
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards to MutexImpl.b with the mutex target, argument, the Throwable from p1, p2
            // as is and the CoroutineContext from p3, and returns the result.
            6 -> return MutexImpl.b(target as MutexImpl, argument, p1 as Throwable, p2, p3 as CoroutineContext)
            // Pager snap chooser. p2 and p3 are two candidate targets, and the branch returns one
            // of them based on the fling velocity in p1 and the scroll position within the current
            // page.
            7 -> {
                val pagerState = target as PagerStateHolder
                val layoutDirection = argument as LayoutDirectionKind
                val velocity = p1 as Float
                var firstTarget = p2 as Float
                val secondTarget = p3 as Float
                // PagerMath.isForward supplies the initial direction. For non-vertical
                // orientations with a layout direction other than Ltr, the direction is inverted.
                var forward = PagerMath.isForward(pagerState, velocity)
                if (pagerState.layoutInfo().orientation != ScrollOrientation.Vertical &&
                    layoutDirection != LayoutDirectionKind.Ltr
                ) {
                    // Equivalent to forward = !forward.
                    if (!forward) {
                        forward = true
                    } else {
                        forward = false
                    }
                }
                val pageSize = pagerState.layoutInfo().pageSize
                val pageOffset: Float
                // A page size of 0 would divide by zero, so the offset is taken as 0 instead.
                if (pageSize == 0) {
                    pageOffset = 0.0f
                } else {
                    // Dividing the current offset by pageSize gives the offset in pages. For
                    // example, 450 px with 300 px pages gives 1.5.
                    pageOffset = PagerMath.currentOffset(pagerState) / pageSize
                }
                // toInt truncates toward zero, so fraction keeps only the part after whole pages
                // and has the same sign as pageOffset. For example, 2.7 gives about 0.7 and -1.3
                // gives about -0.3.
                val fraction = pageOffset - pageOffset.toInt()
                val density = pagerState.density
                val velocityDirection: Int
                // Speeds below 400 converted by density.toPixels count as no fling (0). Faster
                // speeds are split by sign: 1 for positive, 2 for negative.
                if (Math.abs(velocity) < density.toPixels(400.0f)) {
                    velocityDirection = 0
                } else if (velocity > 0.0f) {
                    velocityDirection = 1
                } else {
                    velocityDirection = 2
                }
                if (velocityDirection == 0) {
                    // Without a fling, a fraction beyond half a page picks secondTarget when
                    // moving forward and keeps firstTarget otherwise.
                    if (Math.abs(fraction) > 0.5f) {
                        if (forward) {
                            firstTarget = secondTarget
                        }
                    } else {
                        // Otherwise the threshold is the smaller of 56 converted to pixels and
                        // half the page span, divided by the page span. For example, with a 1000
                        // px span and 147 px for 56, the threshold is 147/1000 = 0.147.
                        val absoluteOffset = Math.abs(pageOffset)
                        val currentDensity = pagerState.density
                        val snapSettings = PagerDefaults.snapSettings
                        // At or above the threshold, secondTarget is chosen when not moving
                        // forward. Below it, secondTarget is chosen unless firstTarget is strictly
                        // closer to zero, so a tie also picks secondTarget.
                        if (if (absoluteOffset >= Math.abs(
                                Math.min(currentDensity.toPixels(56.0f), pagerState.pageSpan() / 2.0f) /
                                    pagerState.pageSpan(),
                            )
                            ) {
                                !forward
                            } else {
                                !(Math.abs(firstTarget) < Math.abs(secondTarget))
                            }
                        ) {
                            firstTarget = secondTarget
                        }
                    }
                } else if (velocityDirection != 1) {
                    if (velocityDirection != 2) {
                        firstTarget = 0.0f
                    }
                } else {
                    // A positive fling always picks secondTarget. A negative fling leaves
                    // firstTarget as it was.
                    firstTarget = secondTarget
                }
                // The result is firstTarget after whichever replacement above applied.
                return firstTarget
            }
            // Reactions sheet body. It reads the current ReactionsSheetUiState from sheetState and
            // passes it along with an event handler bound to the view model.
            8 -> {
                val model = target as ReactionsSheetViewModel
                val sheetState = argument as StateSource
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val value = sheetState.value as ReactionsSheetUiState
                    // The handler reference is rebuilt only when changedInstance reports a
                    // different model or the slot is still empty. Otherwise the remembered
                    // reference is reused.
                    val modelChanged = composer.changedInstance(model)
                    var eventHandler = composer.rememberedValue()
                    if (modelChanged || eventHandler === emptyValue) {
                        // The reference targets handleEvent on the model, which takes one
                        // ReactionsSheetEvent and returns void, as its signature string states.
                        val reference = ViewModelFunctionReference(
                            1, model, ReactionsSheetViewModel::class.java, "handleEvent",
                            "handleEvent(Lcom/valvodor/loyalfanscreator/postcommonui/components/reactions/ReactionsSheetEvent;)V",
                            0, 22,
                        )
                        composer.updateRememberedValue(reference)
                        eventHandler = reference
                    }
                    ReactionsSheetContent.reactionsSheet(value, eventHandler as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Text input bound to a MutableValueState. It shows the current TextInputValue with
            // target as the label and writes edits back through a remembered updater.
            9 -> {
                val label = target as String
                val inputState = argument as MutableValueState
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // The value is read each time the body runs and passed to inputField along
                    // with the label.
                    val value = inputState.value as TextInputValue
                    var valueHandler = composer.rememberedValue()
                    // The updater is created only when the slot is empty. No change check on
                    // inputState is made here.
                    if (valueHandler === emptyValue) {
                        valueHandler = StateUpdaters(inputState, 14)
                        composer.updateRememberedValue(valueHandler)
                    }
                    InputFields.inputField(
                        value, valueHandler as Function1<Any?, Unit>, 0, null, label, false, null, false, composer,
                        48, 988,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Span callback. It resolves a typeface for the family, weight, style and synthesis in
            // spanStyle and sets it as a span from start to end on the spannable.
            10 -> {
                val spannable = target as Spannable
                val fontSource = argument as SpanFontSource
                val spanStyle = p1 as SpanFontStyle
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.fontFamily
                val fontWeight = spanStyle.fontWeight
                // A missing weight falls back to FontWeightValue.normal, a missing style to 0 and
                // a missing synthesis to 65535, so the resolver always receives concrete values.
                val weight = if (fontWeight == null) FontWeightValue.normal else fontWeight
                val fontStyle = spanStyle.fontStyle
                val style = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = spanStyle.fontSynthesis
                val synthesis = if (fontSynthesis != null) fontSynthesis.value else 65535
                val resolverHost = fontSource.host as FontResolverHost
                // The resolver is reached through fontSource.host. Both casts fail if the host or
                // its resolver has another type.
                val result = (resolverHost.resolver as FontFamilyResolution).resolve(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                // An ImmutableTypefaceResult yields its value directly. Any other result is
                // wrapped in a TypefaceHolder that links to the previous lastResolved holder, and
                // that holder becomes the new lastResolved. Each such result thus stays reachable
                // from the host.
                if (result !is ImmutableTypefaceResult) {
                    val previous = resolverHost.lastResolved
                    val holder = TypefaceHolder(result, previous)
                    resolverHost.lastResolved = holder
                    val resolved = holder.typeface
                    typeface = resolved as Typeface
                } else {
                    val resolved = result.value
                    typeface = resolved as Typeface
                }
                // A new TypefaceStyleSpan is created on every call and applied over the start and
                // end exactly as passed.
                spannable.setSpan(TypefaceStyleSpan(typeface, 1), start, end, 33)
                return Unit
            }
            // Button row for the report form. A weighted spacer comes first, then the clear
            // button, another spacer, and the add button.
            11 -> {
                val onClear = argument as Function1<Any?, Unit>
                val reportActions = target as ReportFormActions
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.layout.c.d(
                            androidx.compose.foundation.layout.c.p(emptyModifier),
                            1.0f,
                        ),
                        8.0f,
                    )
                    val measurePolicy =
                        RowLayout.rowMeasurePolicy(startArrangement, Alignments.rowAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // LayoutWeightElement(1.0f, true) gives the spacer weight 1 with fill, so it
                    // takes the row space left over after the two buttons.
                    Spacers.spacer(composer, LayoutWeightElement(1.0f, true))
                    // Labels are uppercased with Locale.ROOT, so the result does not depend on the
                    // device locale.
                    val clearText = StringResources.string(composer, R.string.report_clear)
                    val locale = Locale.ROOT
                    val clearLabel = clearText.uppercase(locale)
                    // The clear handler depends only on onClear, and the add handler only on
                    // reportActions. Each one is rebuilt only when its own input changed or its
                    // slot is empty.
                    val clearChanged = composer.changed(onClear)
                    var clearHandler = composer.rememberedValue()
                    if (clearChanged || clearHandler === emptyValue) {
                        clearHandler = ButtonCallbacks(0, onClear)
                        composer.updateRememberedValue(clearHandler)
                    }
                    DialogButtons.textButton(null, clearLabel, clearHandler as Function0<Unit>, 0L, composer, 0, 9)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(emptyModifier, 8.0f))
                    val addLabel = StringResources.string(composer, R.string.report_add)
                        .uppercase(locale)
                    val actionsChanged = composer.changedInstance(reportActions)
                    var addHandler = composer.rememberedValue()
                    if (actionsChanged || addHandler === emptyValue) {
                        addHandler = ActionCallbacks(reportActions, 3)
                        composer.updateRememberedValue(addHandler)
                    }
                    // Only the add button gets an explicit color, the highlight from the local
                    // colors; the clear button passes 0L.
                    DialogButtons.textButton(
                        null,
                        addLabel,
                        addHandler as Function0<Unit>,
                        (composer.consume(ColorLocals.localColors) as AppColors).highlight,
                        composer,
                        0,
                        1,
                    )
                    // Closes the row node opened by startReusableNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Video store filter sheet. A scrollable column holds a row of two columns: the price
            // options plus the downloadable toggle, and the length options. After that row come a
            // row with cancel and apply buttons, and spacers. Every toggle reads and writes
            // filtersState, while onApply is used only by the two buttons.
            12 -> {
                val filtersState = target as MutableValueState
                val onApply = argument as Function1<Any?, Unit>
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                // The same "all" label resource heads both the price list and the length list.
                val allLabelRes: Int = R.string.video_store_filter_all
                val rowAlignment = Alignments.rowAlignment
                val columnAlignment = Alignments.columnAlignment
                val shouldRun = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    val baseModifier = EmptyModifierChain.instance
                    // The content modifier chains verticalScroll with a remembered scroll state,
                    // then a.o with 16, 16, 16, 0 and 8, then an InputHandlers(6) entry under
                    // HandlerKeys.key.
                    val contentModifier = ModifierMaterializer.withInputHandler(
                        androidx.compose.foundation.layout.a.o(
                            ScrollSupport.verticalScroll(
                                androidx.compose.foundation.layout.c.d(baseModifier, 1.0f),
                                ScrollSupport.rememberScroll(composer),
                                true,
                            ),
                            16.0f, 16.0f, 16.0f, 0.0f, 8,
                        ),
                        HandlerKeys.key,
                        InputHandlers(6),
                    )
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, columnAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, contentModifier)
                    // The factory and the setters fetched here are reused for the nested filters
                    // row and price column nodes.
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.update(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.update(composer, materialized, setModifier)
                    // The filters row repeats the node sequence used for the column. Nested nodes
                    // must be closed with endGroup(true) in reverse order of opening.
                    val filtersRowModifier = androidx.compose.foundation.layout.c.d(baseModifier, 1.0f)
                    val filtersRowPolicy = RowLayout.rowMeasurePolicy(startArrangement, rowAlignment, composer, 0)
                    val filtersRowKeyHash = composer.compoundKeyHash.hashCode()
                    val filtersRowLocalMap = composer.currentCompositionLocalMap
                    val filtersRowMaterialized = ModifierMaterializer.materialize(composer, filtersRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, filtersRowPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, filtersRowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != filtersRowKeyHash) {
                        KeyHashes.applyKeyHash(filtersRowKeyHash, composer, filtersRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, filtersRowMaterialized, setModifier)
                    // The price column and the length column both get the same
                    // RowContentScope.weighted modifier.
                    val priceColumnModifier = RowContentScope.weighted(baseModifier)
                    val priceColumnPolicy =
                        ColumnLayout.columnMeasurePolicy(topArrangement, columnAlignment, composer, 0)
                    val priceColumnKeyHash = composer.compoundKeyHash.hashCode()
                    val priceColumnLocalMap = composer.currentCompositionLocalMap
                    val priceColumnMaterialized = ModifierMaterializer.materialize(composer, priceColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, priceColumnPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, priceColumnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != priceColumnKeyHash) {
                        KeyHashes.applyKeyHash(priceColumnKeyHash, composer, priceColumnKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, priceColumnMaterialized, setModifier)
                    val priceTitle = StringResources.string(composer, R.string.video_store_filter_price)
                        .uppercase(Locale.ROOT)
                    // Section titles use the label style and the secondary text color, and are
                    // uppercased with Locale.ROOT.
                    val priceTitleStyle = TextStyles.label(TextStyles.current().base)
                    val priceTitleColor = (composer.consume(ColorLocals.localColors) as AppColors).secondaryText
                    TextViews.text(
                        priceTitle,
                        androidx.compose.foundation.layout.a.o(baseModifier, 0.0f, 0.0f, 0.0f, 10.0f, 7),
                        priceTitleColor, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, priceTitleStyle, composer, 48, 0, 131064,
                    )
                    // Each option pairs a filter key with its label resource. The null key is the
                    // "all" option. Keyed options use strings such as "10-25", with an open end
                    // written as a leading or trailing dash.
                    val priceOptions = arrayOfNulls<Pair<String?, Int>>(6)
                    priceOptions[0] = Pair(null, allLabelRes)
                    val priceUnder10Res: Int = R.string.video_store_filter_price_under_10
                    priceOptions[1] = Pair("-10", priceUnder10Res)
                    val price10To25Res: Int = R.string.video_store_filter_price_10_25
                    priceOptions[2] = Pair("10-25", price10To25Res)
                    val price25To50Res: Int = R.string.video_store_filter_price_25_50
                    priceOptions[3] = Pair("25-50", price25To50Res)
                    val price50To100Res: Int = R.string.video_store_filter_price_50_100
                    priceOptions[4] = Pair("50-100", price50To100Res)
                    val priceOver100Res: Int = R.string.video_store_filter_price_over_100
                    priceOptions[5] = Pair("100-", priceOver100Res)
                    // listOf over the array keeps array order, so the options are shown in the
                    // order they were filled in.
                    val priceOptionList = listOf(*priceOptions)
                    composer.startReplaceGroup(471296247)
                    for (pair in priceOptionList) {
                        val filterKey = pair!!.first
                        val labelRes = pair.second
                        // A keyed option is selected when videoPriceFilters contains its key, and
                        // the all option only when that set is empty. For any one filters value,
                        // the all option and a keyed option are never selected together.
                        val selected = if (filterKey == null) {
                            (filtersState.value as VideoStoreFilters).videoPriceFilters.isEmpty()
                        } else {
                            (filtersState.value as VideoStoreFilters).videoPriceFilters.contains(filterKey)
                        }
                        // Each option's label string is looked up inside the loop.
                        val optionLabel = StringResources.string(composer, labelRes)
                        // Each toggle depends on filtersState and its own key. rememberedValue is
                        // called once per option, so each option uses its own slot, in order.
                        val keysChanged = composer.changed(filtersState) or composer.changed(filterKey)
                        var toggleHandler = composer.rememberedValue()
                        if (keysChanged || toggleHandler === emptyValue) {
                            // FilterToggles receives the key, the state and 0 here; the length
                            // loop passes 1 instead.
                            toggleHandler = FilterToggles(filterKey, filtersState, 0)
                            composer.updateRememberedValue(toggleHandler)
                        }
                        FilterOptionRows.option(optionLabel, selected, toggleHandler as Function1<Any?, Unit>, composer, 0)
                    }
                    composer.endGroup(false)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(baseModifier, 12.0f))
                    val downloadableLabel = StringResources.string(
                        composer,
                        R.string.video_store_filter_downloadable,
                    )
                    // The downloadable row shows isDownloadable from the current filters. It
                    // updates filtersState through a StateUpdaters handler that is rebuilt only
                    // when filtersState changed or the slot is empty.
                    val downloadable = (filtersState.value as VideoStoreFilters).isDownloadable
                    val filtersChanged = composer.changed(filtersState)
                    var downloadableHandler = composer.rememberedValue()
                    if (filtersChanged || downloadableHandler === emptyValue) {
                        downloadableHandler = StateUpdaters(filtersState, 22)
                        composer.updateRememberedValue(downloadableHandler)
                    }
                    FilterOptionRows.option(
                        downloadableLabel,
                        downloadable,
                        downloadableHandler as Function1<Any?, Unit>,
                        composer,
                        0,
                    )
                    // Closes the price column node, so the downloadable toggle sits inside the
                    // price column, below the price options.
                    composer.endGroup(true)
                    val lengthColumnModifier = RowContentScope.weighted(baseModifier)
                    val lengthColumnPolicy =
                        ColumnLayout.columnMeasurePolicy(topArrangement, columnAlignment, composer, 0)
                    val lengthColumnKeyHash = composer.compoundKeyHash.hashCode()
                    val lengthColumnLocalMap = composer.currentCompositionLocalMap
                    val lengthColumnMaterialized = ModifierMaterializer.materialize(composer, lengthColumnModifier)
                    val lengthColumnFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(lengthColumnFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, lengthColumnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, lengthColumnLocalMap, NodeSetters.setLocalMap)
                    val lengthColumnSetKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != lengthColumnKeyHash) {
                        KeyHashes.applyKeyHash(lengthColumnKeyHash, composer, lengthColumnKeyHash, lengthColumnSetKeyHash)
                    }
                    NodeUpdater.update(composer, lengthColumnMaterialized, NodeSetters.setModifier)
                    val lengthTitle = StringResources.string(
                        composer,
                        R.string.video_store_filter_video_length,
                    )
                        .uppercase(Locale.ROOT)
                    val lengthTitleStyle = TextStyles.label(TextStyles.current().base)
                    val lengthTitleColor = (composer.consume(ColorLocals.localColors) as AppColors).secondaryText
                    TextViews.text(
                        lengthTitle,
                        androidx.compose.foundation.layout.a.o(baseModifier, 0.0f, 0.0f, 0.0f, 10.0f, 7),
                        lengthTitleColor, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, lengthTitleStyle, composer, 48, 0, 131064,
                    )
                    // Same structure as the price options, but with length keys checked against
                    // videoLengthFilters.
                    val lengthOptions = arrayOfNulls<Pair<String?, Int>>(6)
                    lengthOptions[0] = Pair(null, allLabelRes)
                    val lengthUnder5Res: Int = R.string.video_store_filter_length_under_5
                    lengthOptions[1] = Pair("-5", lengthUnder5Res)
                    val length5To10Res: Int = R.string.video_store_filter_length_5_10
                    lengthOptions[2] = Pair("5-10", length5To10Res)
                    val length10To15Res: Int = R.string.video_store_filter_length_10_15
                    lengthOptions[3] = Pair("10-15", length10To15Res)
                    val length15To30Res: Int = R.string.video_store_filter_length_15_30
                    lengthOptions[4] = Pair("15-30", length15To30Res)
                    val lengthOver30Res: Int = R.string.video_store_filter_length_over_30
                    lengthOptions[5] = Pair("30-", lengthOver30Res)
                    val lengthOptionList = listOf(*lengthOptions)
                    composer.startReplaceGroup(-843563053)
                    for (pair in lengthOptionList) {
                        val filterKey = pair!!.first
                        val labelRes = pair.second
                        val selected = if (filterKey == null) {
                            (filtersState.value as VideoStoreFilters).videoLengthFilters.isEmpty()
                        } else {
                            (filtersState.value as VideoStoreFilters).videoLengthFilters.contains(filterKey)
                        }
                        val optionLabel = StringResources.string(composer, labelRes)
                        val keysChanged = composer.changed(filtersState) or composer.changed(filterKey)
                        var toggleHandler = composer.rememberedValue()
                        if (keysChanged || toggleHandler === emptyValue) {
                            toggleHandler = FilterToggles(filterKey, filtersState, 1)
                            composer.updateRememberedValue(toggleHandler)
                        }
                        FilterOptionRows.option(optionLabel, selected, toggleHandler as Function1<Any?, Unit>, composer, 0)
                    }
                    // Closes the length loop's replace group, then the length column node, then
                    // the filters row node.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(true)
                    // This spacer follows the filters row inside the outer column, ahead of the
                    // button row.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(baseModifier, 24.0f))
                    val buttonRowModifier = androidx.compose.foundation.layout.c.d(baseModifier, 1.0f)
                    val buttonRowPolicy = RowLayout.rowMeasurePolicy(startArrangement, rowAlignment, composer, 0)
                    val buttonRowKeyHash = composer.compoundKeyHash.hashCode()
                    val buttonRowLocalMap = composer.currentCompositionLocalMap
                    val buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier)
                    val buttonRowFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonRowFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, buttonRowPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, buttonRowLocalMap, NodeSetters.setLocalMap)
                    val buttonRowSetKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                        KeyHashes.applyKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, buttonRowSetKeyHash)
                    }
                    NodeUpdater.update(composer, buttonRowMaterialized, NodeSetters.setModifier)
                    // Cancel and apply labels are uppercased with Locale.ROOT, and each button
                    // gets a weighted modifier with a spacer between them.
                    val cancelText = StringResources.string(composer, R.string.video_store_filter_cancel)
                    val locale = Locale.ROOT
                    val cancelLabel = cancelText.uppercase(locale)
                    val cancelModifier = RowContentScope.weighted(baseModifier)
                    // The cancel handler depends only on onApply. The apply handler also depends
                    // on filtersState, because ApplyCallbacks receives both.
                    val cancelChanged = composer.changed(onApply)
                    var cancelHandler = composer.rememberedValue()
                    if (cancelChanged || cancelHandler === emptyValue) {
                        cancelHandler = ButtonCallbacks(6, onApply)
                        composer.updateRememberedValue(cancelHandler)
                    }
                    DialogButtons.textButton(cancelModifier, cancelLabel, cancelHandler as Function0<Unit>, 0L, composer, 0, 8)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(baseModifier, 12.0f))
                    val applyLabel = StringResources.string(composer, R.string.video_store_filter_apply)
                        .uppercase(locale)
                    val applyModifier = RowContentScope.weighted(baseModifier)
                    val applyChanged = composer.changed(onApply) or composer.changed(filtersState)
                    var applyHandler = composer.rememberedValue()
                    if (applyChanged || applyHandler === emptyValue) {
                        applyHandler = ApplyCallbacks(onApply, filtersState, 4)
                        composer.updateRememberedValue(applyHandler)
                    }
                    // Apply uses filledButton while cancel uses textButton; both Boolean arguments
                    // here are false.
                    DialogButtons.filledButton(
                        applyModifier,
                        applyLabel,
                        false,
                        applyHandler as Function0<Unit>,
                        false,
                        composer,
                        0,
                        20,
                    )
                    // Closes the button row. The trailing spacer then belongs to the outer column,
                    // which the last endGroup(true) closes.
                    composer.endGroup(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(baseModifier, 16.0f))
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 through 12 lands here and renders the tab bar, so such an
                // instance must still be given a TabBarState target.
                val tabBarState = target as TabBarState
                val onSelect = argument as Function1<Any?, Unit>
                val composerApi = p2 as ComposerApi
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composer = composerApi as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // tabBar receives the state and the callback directly, without a remembered
                    // wrapper.
                    TabBarContent.tabBar(tabBarState, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Takes the function first and kind last, and stores the function as argument. The Function1
     * parameter type requires argument to be a function here, while the primary constructor
     * accepts any value.
     */
    constructor(
        function: Function1<*, *>,
        target: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.argument = function
        this.target = target
    }
}
