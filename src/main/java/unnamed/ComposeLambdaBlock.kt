/*
 * Implements one two-argument function whose body is picked by kind, with target cast to a
 * different type in each branch, so a wrong pairing of kind and target throws ClassCastException.
 * Kinds 0, 2 and 6 emit composable content and first ask the composer whether to run. Kinds 3, 5
 * and 7 call a holder's Content again with updated changed flags. Kind 4 joins one modifier
 * element onto an accumulated Modifier. Any other kind handles one drag event for list reordering:
 * it moves the drag offset, starts or stops edge auto-scroll, and may launch a swap of the dragged
 * item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Two-argument lambda whose body is chosen by [kind].
 */
class ComposeLambdaBlock(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(holder: ScreenContentHolder, flags: Int, kind: Int) : this(holder, kind)

    /**
     * The meaning of p1 and p2 depends on kind. Every branch returns Unit except kind 4, which
     * returns the combined Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as SlotComposer
                val idx = (p2 as Number).toInt()
                // idx is a changed-flags value. When its low two bits equal 2 the first argument
                // is false. For example, idx = 2 gives (false, 0) and idx = 3 gives (true, 1). If
                // shouldExecute returns false, skipRest replaces the content.
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    (target as ScreenContentHolder).Content(composer, 0)
                } else {
                    // Skips the rest of this group so the slot table stays in step when the
                    // content is not run.
                    composer.skipRest()
                }
                return Unit
            }
            1 -> {
                val idx = (p1 as Number).toInt()
                val binding = p2 as ThrottledActionRunner
                (target as ViewBindingsHolder).bind(idx, binding)
                return Unit
            }
            2 -> {
                val composer = p1 as SlotComposer
                val idx = (p2 as Number).toInt()
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    // Reads the stored slot. On the first composition it is Composer.Empty, so
                    // semanticsBlock is stored once and the same instance is read back on later
                    // runs.
                    var g = composer.nextSlot()
                    if (g === Composer.Empty) {
                        g = ChangeFlagsUtil.semanticsBlock
                        composer.updateSlot(g)
                    }
                    // target must be a BooleanState whose value is a Function2. That value is
                    // passed as the dialog's content.
                    @Suppress("UNCHECKED_CAST")
                    ConfirmDialogHelper.Content(
                        ReadOnlyMap.wrap(Modifier, false, g as Function1<Any?, Any?>),
                        (this.target as BooleanState).getValue() as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                } else {
                    composer.skipRest()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val holder = (target as ComposeView)
                holder.Content(composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                // acc is the Modifier built so far and current is the next element. Only a
                // ModifierNode is replaced, by the materialized result of its factory. Any other
                // element is appended unchanged through then.
                val acc = p1 as Modifier
                val current = p2 as ModifierElement
                val composer = this.target as Composer
                var nextElement: Modifier = current
                if (current is ModifierNode) {
                    val factory = current.factory
                    nextElement = ComposeNodeFactory.materialize(
                        composer,
                        factory.invoke(Modifier, composer, 0) as Modifier
                    )
                }
                return acc.then(nextElement)
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (target as PaddedScrollView).Content(composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = p1 as SlotComposer
                val idx = (p2 as Number).toInt()
                // target must be a list of composable functions. Each one is emitted inside its
                // own node.
                if (composer.shouldExecute((idx and 3) != 2, idx and 1)) {
                    @Suppress("UNCHECKED_CAST")
                    val composed = this.target as List<Function2<Any?, Any?, Any?>>
                    val size = composed.size
                    for (i in 0 until size) {
                        val element = composed[i]
                        // The compound key hash is read again on each pass, before this element's
                        // node is started.
                        val g = composer.compoundKey.hashCode()
                        val c = ColorTokens3.nodeFactory
                        // startNode, then createNode or useNode, the key update, the content and
                        // endNode must run in this order for each element. This keeps node groups
                        // balanced; dropping any step would leave the slot table out of step.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(c)
                        } else {
                            composer.useNode()
                        }
                        val op = ColorTokens3.keyHashSetter
                        // The key hash is written only on insert or when the stored slot differs,
                        // which avoids rewriting an unchanged value.
                        if (composer.inserting || composer.nextSlot() != g) {
                            ResourceUtils.updateKeyHash(g, composer, g, op)
                        }
                        element.invoke(composer, 0)
                        composer.endNode(true)
                    }
                } else {
                    composer.skipRest()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (target as OverlayHolder).Content(composer, ChangeFlagsUtil.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Drag branch. p1 is the pointer change and p2 carries the drag delta as a packed
                // offset.
                val pointerInputChange = p1 as PointerChange
                val offset = (p2 as PackedOffset).packedValue
                // Consumes the change before any state is touched, so the event is marked handled
                // even when no item is being dragged.
                pointerInputChange.consume()
                val scope = (target as ReorderDragCallback).state

                val moveMutex = scope.moveMutex
                val paddedMeasureHelper = scope.autoScroller
                val itemAnimator = scope.listState
                val dragOffset = scope.dragOffset
                
                // Adds the delta to the stored drag offset. This happens even when the early
                // return below follows.
                dragOffset.setValue(
                    PackedOffset(PackedOffset.plus((dragOffset.getValue() as PackedOffset).packedValue, offset))
                )
                // With no dragged item, nothing is done after the offset update.
                val visibleItem = scope.draggedItem() ?: return Unit
                
                val dragPosition = scope.toItemOffset(scope.currentDragPosition())
                scope.updateItemOffset(dragPosition)
                
                // The packed offset holds x in the high 32 bits and y in the low 32 bits. For
                // example, 0x0000000A00000014 becomes (10f, 20f). The drag position is then added
                // to get the dragged item's current top-left corner.
                val itemOffsetPos = visibleItem.offset()
                val rawItemOffset = ViewBindings.offsetOf(
                    (itemOffsetPos shr 32).toInt().toFloat(),
                    (itemOffsetPos and 0xffffffffL).toInt().toFloat()
                )
                val itemOffsetTarget = PackedOffset.plus(rawItemOffset, dragPosition)
                
                // vec is the item's far corner: the top-left corner plus the item's width and
                // height.
                val packedIsWidth = SizeConversions.toSize(visibleItem.size())
                val vec = ViewBindings.offsetOf(
                    PackedOffset.x(itemOffsetTarget) + SizeUtils.width(packedIsWidth),
                    PackedOffset.y(itemOffsetTarget) + SizeUtils.height(packedIsWidth)
                )
                
                val layoutCoordinates = itemAnimator.layoutInfo()
                val sc = scope.padding
                // Picks the padding that lies on the main axis: top and bottom for vertical lists,
                // start and end for horizontal ones.
                val screenContent = when ((layoutCoordinates.info as Fallback).orientation) {
                    Orientation2.Vertical -> ScreenContent(sc.top, sc.bottom)
                    Orientation2.Horizontal -> ScreenContent(sc.start, sc.end)
                }
                
                // start and end bound the visible viewport along the main axis. They are compared
                // against the pointer position below.
                val intrinsicSize = layoutCoordinates.visibleRange(screenContent)
                val viewMainAxisOffset = intrinsicSize.start
                val viewItemMainSize = intrinsicSize.end
                
                itemAnimator.layoutInfo().info as Fallback
                
                // In a right-to-left horizontal list the pointer is measured from the far corner
                // minus pointerOffset. Otherwise it is measured from the top-left corner plus
                // pointerOffset.
                val visualScrollAxis =
                    scope.layoutDirection == LayoutDirectionMode.Rtl && scope.orientation() == Orientation2.Horizontal
                
                val dynamicOffset: Long = when (visualScrollAxis) {
                    true -> PackedOffset.minus(vec, scope.pointerOffset)
                    false -> PackedOffset.plus(itemOffsetTarget, scope.pointerOffset)
                }
                
                val direction: Orientation2 = scope.orientation()
                // Shifts the position back by the before-padding along the main axis only, then
                // converts that integer offset to a float offset.
                val scrollNegativeAmount = -(itemAnimator.layoutInfo().info as Fallback).beforePadding
                
                val innerPackedOffset = when (direction) {
                    Orientation2.Vertical -> IntOffsets.of(0, scrollNegativeAmount)
                    Orientation2.Horizontal -> IntOffsets.of(scrollNegativeAmount, 0)
                }
                
                val localizedPackedOffset = ViewBindings.offsetOf(
                    (innerPackedOffset shr 32).toInt().toFloat(),
                    (innerPackedOffset and 0xffffffffL).toInt().toFloat()
                )
                val absPos = PackedOffset.plus(dynamicOffset, localizedPackedOffset)
                
                // These are the distances from the pointer to the viewport start and end, each
                // clamped at zero.
                var startOffset = MathUtils2.mainAxis(absPos, scope.orientation()) - viewMainAxisOffset
                if (startOffset < 0f) startOffset = 0f
                var endOffset = viewItemMainSize - MathUtils2.mainAxis(absPos, scope.orientation())
                if (endOffset < 0f) endOffset = 0f
                
                val isScrollingUp: Boolean
                val trigger = scope.scrollThreshold
                
                // Speed rises as the pointer nears an edge. With trigger 100 and startOffset 20,
                // rate = 120/200 = 0.6 and the multiplier is 4. At startOffset 0 the multiplier
                // reaches its top of 5. The start edge is tested first, so it wins when both edges
                // are close.
                if (startOffset < trigger) {
                    val rate = MathUtils.coerceIn((startOffset + trigger) / (trigger * 2f), 0f, 1f)
                    val multiplier = 10f * (1f - rate)
                    isScrollingUp = paddedMeasureHelper.start(
                        Direction.BACKWARD, multiplier, ReorderStateLambda(scope, 2), AutoScrollCallback(scope, null, 0)
                    )
                } else if (endOffset < trigger) {
                    val rate = MathUtils.coerceIn((endOffset + trigger) / (trigger * 2f), 0f, 1f)
                    val multiplier = 10f * (1f - rate)
                    isScrollingUp = paddedMeasureHelper.start(
                        Direction.FORWARD, multiplier, ReorderStateLambda(scope, 3), AutoScrollCallback(scope, null, 1)
                    )
                } else {
                    // When neither edge is within the threshold, AutoScrollerTask is launched on
                    // the auto-scroller's scope and no scrolling is reported.
                    paddedMeasureHelper.scope.launch(block = AutoScrollerTask(paddedMeasureHelper, null, 1))
                    isScrollingUp = false
                }
                
                // tryLock does not wait. If another move holds the lock, swap detection is skipped
                // for this event.
                if (moveMutex.tryLock()) {
                    val job = paddedMeasureHelper.job
                    // A swap is only looked for while no auto-scroll job is active and start did
                    // not report scrolling. This keeps swaps from racing a scroll.
                    if ((job == null || !job.isActive) && !isScrollingUp) {
                        // The dragged item's rectangle, from its top-left to its far corner, is
                        // matched against the visible items.
                        val alignmentShift = scope.findSwapTarget(
                            RectFactory.fromCorners(itemOffsetTarget, vec),
                            itemAnimator.layoutInfo().items(),
                            filter = DispatchLambda(visibleItem, 25)
                        )
                        if (alignmentShift != null) {
                            // The move runs in its own coroutine. The lock is released right after
                            // the launch, not when the move finishes.
                            scope.scope.launch(block = MoveItemTask(scope, visibleItem, alignmentShift, null, 1))
                        }
                    }
                    moveMutex.unlock()
                }
                
                return Unit
            }
        }
    }
}
