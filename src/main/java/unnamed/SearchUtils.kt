/*
 * Scrolls a list or a grid towards an item and settles it in view. findLimitSuspend animates a
 * shared ramp value in rounds, and FrameUpdateAction receives the loop flag, the speed counter and
 * the ramp through Ref holders. A CancellationWithReason, thrown here when the target is already
 * visible, exits the loop into a final animation and a snap. isBeyond and isInRange compare the
 * target with the visible window.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

object SearchUtils {
    /**
     * Scrolls towards the item at [index] in animated steps and, once the item is
     * reached, animates the remaining distance and snaps to it.
     */
    suspend fun findLimitSuspend(
        owner: CoroutineOwner,
        index: Int,
        scrollOffset: Int,
        density: DensityScope
    ) {
        if (!(index >= 0)) {
            ArgumentChecks.throwIllegalArgument("Index should be non-negative")
        }
        try {
            // In pixels: at most 2500 dp of travel per round, 1500 dp handed to the frame action,
            // and at least 50 dp per round.
            val max = density.dpToPx(2500.0f)
            val min = density.dpToPx(1500.0f)
            val step = density.dpToPx(50.0f)
            val animation = Ref.BooleanRef().apply {
                element = true
            }
            val ramp = Ref.ObjectRef<AnimatedFloat>().apply {
                element = AnimationStates.create(0f)
            }
            if (isInRange(owner, index)) {
                // When the target is already visible, scrolling skips the loop and goes straight
                // to the final animation with the current distance.
                throw CancellationWithReason(owner.distanceTo(index).toFloat(), ramp.element)
            }
            // True when the target lies after the first visible item, which fixes the scroll sign
            // for every round.
            val direction = index > (owner.scrollState as ListScrollState).firstVisibleItemIndex()
            val speed = Ref.IntRef().apply {
                element = 1
            }
            while (animation.element) {
                val itemsCount =
                    if (owner.kind == 0) {
                        (owner.scrollState as ListScrollState).layoutInfo().totalItemsCount
                    } else {
                        (owner.scrollState as GridScrollState).itemCount()
                    }
                // An empty list or grid ends the loop without the final snap.
                if (itemsCount <= 0) {
                    break
                }
                val distance = owner.distanceTo(index)
                // The sign comes from direction, not from distance: with a max of 2500 px, a
                // distance of 800 gives 800, a distance of 20 is raised to the 50 dp step, and
                // 3000 is capped at 2500.
                val beyond = if (abs(distance) < max) {
                    val reference = max(abs(distance.toFloat()), step)
                    if (direction) reference else -reference
                } else if (direction) {
                    max
                } else {
                    -max
                }
                // Resets the ramp to 0 before each round so that delta measures this round's
                // travel.
                ramp.element = AnimationStates.copyWithValue(ramp.element, 0f)
                val frameAction =
                    FrameUpdateAction(
                        owner,
                        index,
                        beyond,
                        ValueHolder(),
                        animation,
                        direction,
                        min,
                        speed,
                        scrollOffset,
                        ramp
                    )
                // The initial flag is true when the ramp still has velocity from the previous
                // round.
                AnimationSupport.animateValue(
                    anim = ramp.element,
                    delta = beyond,
                    initial = (ramp.element.currentVelocity() as Number).toFloat() != 0.0f,
                    onFrame = frameAction
                )
                // Counts rounds in the IntRef shared with the frame action.
                speed.element++
            }
        } catch (handle: CancellationWithReason) {
            val anim = AnimationStates.copyWithValue(handle.reason, 0f)
            val targetOffset = handle.errorCode
            val frameAction = IndexedFrameAction(targetOffset, ValueHolder(), owner, 1)
            AnimationSupport.animateValue(
                anim = anim,
                delta = targetOffset,
                initial = (anim.currentVelocity() as Number).toFloat() != 0.0f,
                onFrame = frameAction
            )
            // Ends exactly on the target item after the remaining offset has been animated.
            owner.snapTo(index)
        }
    }

    /**
     * Tells whether scrolling in the given direction has passed index: going forward with the
     * target at 5, a first visible item of 6, or of 5 with offset 10, counts as beyond.
     */
    fun isBeyond(
        forward: Boolean,
        owner: CoroutineOwner,
        index: Int
    ) = if (forward) {
        owner.firstVisibleIndex() > index || (owner.firstVisibleIndex() == index && owner.firstVisibleOffset() > 0)
    } else {
        owner.firstVisibleIndex() < index || (owner.firstVisibleIndex() == index && owner.firstVisibleOffset() < 0)
    }

    /**
     * Determines whether [index] lies between the first and the last visible index of [owner].
     */
    fun isInRange(owner: CoroutineOwner, index: Int): Boolean {
        val first = owner.firstVisibleIndex()
        val last = owner.lastVisibleIndex()
        // The range includes both ends, so with items 3 to 7 visible, index 7 is in range.
        return index in first..last
    }
}
