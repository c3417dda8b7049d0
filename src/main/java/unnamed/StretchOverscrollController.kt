/*
 * Keeps the state for a four-edge stretch overscroll: the container size, a packed position and an
 * EdgeEffects set tinted with the overscroll colour. Drag deltas go to the consume*Offset methods,
 * which each pull one edge and report how much of the drag was taken. Flings go through
 * applyToFling, which lets already stretched edges take velocity first, flings with the rest,
 * feeds what is left into the edges and then releases them all. Packed longs hold x or width in
 * the high 32 bits and y or height in the low 32 bits, and updateSize must give a real size first
 * because the pull and position maths divide by it. Visible changes are reported through
 * invalidate.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

/**
 * Stretch overscroll effect of a scrolling container, driving the platform [EdgeEffect]s
 * of its four edges.
 */
class StretchOverscrollController(
        context: Context,
        val density: DensityScope,
        overscrollColor: Long,
        offsetCallback: OffsetUtils) :
        AnchorNode
{
    // Only applyToFling writes this field here, setting it to false once its fling has finished.
    var isAnimating: Boolean = false

    // Packed position used for the edge displacement; unspecified (NaN, NaN) until set
    var velocity: Long = 9205357640488583168L

    // The packed overscroll colour is converted to an ARGB int before the effects are built.
    val edgeEffects: EdgeEffects = EdgeEffects(context, ColorPacking.toArgb(overscrollColor))

    // Signal to trigger an invalidation
    val changeSignal = MutableStateHolder(Unit, StatePolicy.neverEqual)

    // Fixed to true, so invalidate writes to the signal on every call.
    val enabled = true

    // The size of the scrolling container
    var size: Long = 0L

    var touchOffset: Long = -1L

    // The effect is chosen once, at construction, from the platform version: AndroidStretchEffect
    // on API 31 and up, LegacyStretchEffect below. The pointer input node's handler calls
    // invalidate.
    val animatable : BaseLayoutNode = run {
        val pointerInputNode = SuspendingPointerInputNode(null, null) { invalidate() }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AndroidStretchEffect(pointerInputNode, this, edgeEffects)
        } else {
            LegacyStretchEffect(pointerInputNode, this, edgeEffects, offsetCallback)
        }
    }

    /**
     * Releases any currently held edges.
     */
    fun releaseEdges()
    {
        // Collects whether any present edge is still animating after onRelease, so one invalidate
        // covers all four. Edges that are null are not created here, and the secondary effects are
        // not released.
        var needsInvalidation: Boolean
        val bottom = edgeEffects.bottomEffect
        if (bottom != null)
        {
            bottom.onRelease()
            needsInvalidation = !bottom.isFinished
        }
        else
        {
            needsInvalidation = false
        }
        val top = edgeEffects.topEffect
        if (top != null)
        {
            top.onRelease()
            needsInvalidation = !top.isFinished || needsInvalidation
        }
        val left = edgeEffects.leftEffect
        if (left != null)
        {
            left.onRelease()
            needsInvalidation = !left.isFinished || needsInvalidation
        }
        val right = edgeEffects.rightEffect
        if (right != null)
        {
            right.onRelease()
            needsInvalidation = !right.isFinished || needsInvalidation
        }
        if (needsInvalidation)
        {
            invalidate()
        }
    }

    /**
     * Lets the stretched edges take their part of the fling velocity, flings with the rest
     * and hands what is left over to the edge effects.
     */
    suspend fun applyToFling(flingVelocity: Long, performFling: suspend (Long) -> FlingVelocity)
    {
        // With an empty size there is nothing to stretch against, so the fling runs with its full
        // velocity.
        if (SizeUtils.isEmpty(size))
        {
            performFling(flingVelocity)
            return
        }
        // The left edge takes negative x velocity and the right edge positive x velocity, each
        // measured against the width. The right-side velocity is negated going in and the result
        // coming out, so consumeVelocity always sees the same sign.
        val consumedX =
            if (EdgeEffects.isStretched(edgeEffects.leftEffect) && FlingVelocity.getX(flingVelocity) < 0f)
                StretchFling.consumeVelocity(edgeEffects.getOrCreateLeftEffect(), FlingVelocity.getX(flingVelocity),
                                             Float.fromBits((size shr 32).toInt()), density)
            else if (EdgeEffects.isStretched(edgeEffects.rightEffect) && FlingVelocity.getX(flingVelocity) > 0f)
                -StretchFling.consumeVelocity(edgeEffects.getOrCreateRightEffect(), -FlingVelocity.getX(flingVelocity),
                                              Float.fromBits((size shr 32).toInt()), density)
            else 0f
        // The same rule applies vertically against the height: the bottom edge takes negative y
        // velocity and the top edge positive y velocity.
        val consumedY =
            if (EdgeEffects.isStretched(edgeEffects.bottomEffect) && FlingVelocity.getY(flingVelocity) < 0f)
                StretchFling.consumeVelocity(edgeEffects.getOrCreateBottomEffect(), FlingVelocity.getY(flingVelocity),
                                             Float.fromBits((size and 0xffffffffL).toInt()), density)
            else if (EdgeEffects.isStretched(edgeEffects.topEffect) && FlingVelocity.getY(flingVelocity) > 0f)
                -StretchFling.consumeVelocity(edgeEffects.getOrCreateTopEffect(), -FlingVelocity.getY(flingVelocity),
                                              Float.fromBits((size and 0xffffffffL).toInt()), density)
            else 0f
        // Both components at 0f pack to 0L, so a non-zero value means some edge took velocity and
        // must be redrawn.
        val consumed = VelocityPacking.pack(consumedX, consumedY)
        if (consumed != 0L)
        {
            invalidate()
        }
        // For example, a fling of (0, -1000) where the bottom edge takes -400 flings with (0,
        // -600). If performFling's packed result has y -450, leftOver y is -150, and the top edge
        // absorbs 150.
        val remaining = FlingVelocity.minus(flingVelocity, consumed)
        val result = performFling(remaining)
        val leftOver = FlingVelocity.minus(remaining, result.packedValue)
        isAnimating = false

        // Positive x left over goes to the left edge and negative x to the right edge, and the
        // value is rounded to whole units.
        if (FlingVelocity.getX(leftOver) > 0f)
        {
            val effect = edgeEffects.getOrCreateLeftEffect()
            val absorbed = DimensionUtils.roundToInt(FlingVelocity.getX(leftOver))
            // From API 31 every leftover is absorbed. On older platforms it is absorbed only when
            // the edge has finished, so an edge that is still animating is not restarted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        else if (FlingVelocity.getX(leftOver) < 0f)
        {
            val effect = edgeEffects.getOrCreateRightEffect()
            val absorbed = -DimensionUtils.roundToInt(FlingVelocity.getX(leftOver))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        if (FlingVelocity.getY(leftOver) > 0f)
        {
            val effect = edgeEffects.getOrCreateBottomEffect()
            val absorbed = DimensionUtils.roundToInt(FlingVelocity.getY(leftOver))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        else if (FlingVelocity.getY(leftOver) < 0f)
        {
            val effect = edgeEffects.getOrCreateTopEffect()
            val absorbed = -DimensionUtils.roundToInt(FlingVelocity.getY(leftOver))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // Releases every edge once the fling is done, so any stretch still held begins to relax.
        releaseEdges()
    }

    /**
     * Position relative to the container size, taking the container's center while the
     * position is unspecified.
     */
    fun getVelocity(): Long
    {
        var position = velocity
        // The mask clears both sign bits before comparing with the unspecified marker the field
        // starts with. In that case the position falls back to the size's center through
        // halvePackedSize.
        if ((0x7fffffff7fffffffL and position) == 9205357640488583168L)
        {
            position = ComposeHelpers2.halvePackedSize(size)
        }
        // Each coordinate becomes a fraction of its size: x 50 in a width of 200 gives 0.25. A
        // zero size gives an infinite or NaN fraction, because float division does not throw.
        val x = Float.fromBits((position shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
        // Repacks the fractions with x in the high half and y in the low half, the same layout as
        // the input.
        return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
    }

    /**
     * Notifies the container that it must be redrawn
     */
    fun invalidate()
    {
        if (enabled)
        {
            // Unit carries no data; the write to changeSignal is the signal itself.
            changeSignal.value = Unit
        }
    }

    /**
     * Pulls the top edge effect with the vertical part of the given drag.
     */
    fun consumeTopOffset(drag: Long): Float
    {
        // The top edge is pulled at the x fraction of the position, mirrored as 1 - fraction when
        // passed below.
        val scrollVelocity = Float.fromBits((getVelocity() shr 32).toInt())
        val deltaBits = (drag and 0xffffffffL).toInt()
        // The drag becomes a fraction of the height: a y drag of 30 on a height of 600 gives 0.05,
        // which is pulled as -0.05.
        val delta = Float.fromBits(deltaBits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect = edgeEffects.getOrCreateTopEffect()
        var overscrollDelta = -delta
        // From API 31, onPullDistance returns the part of the pull the edge actually took, and
        // that replaces the delta. Older platforms pull with the whole delta.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            overscrollDelta = EdgeEffectHelper.onPullDistance(effect, overscrollDelta, 1 - scrollVelocity)
        } else {
            effect.onPull(overscrollDelta, 1 - scrollVelocity)
        }
        // Converts the fraction back to pixels and undoes the negation: -0.05 × 600 gives 30.
        val consumed = Float.fromBits((size and 0xffffffffL).toInt()) * -overscrollDelta
        val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectHelper.getDistance(effect) else 0f
        // Before API 31 the distance is always 0, so the consumed amount is returned. From API 31,
        // an edge that still has distance returns the full raw y drag instead.
        if (distance == 0f)
        {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Pulls the left edge effect with the horizontal part of the given drag.
     */
    fun consumeLeftOffset(drag: Long): Float
    {
        // The left edge is pulled at the mirrored y fraction, and its delta is not negated, so a
        // positive x drag pulls it.
        val scrollVelocity = Float.fromBits((getVelocity() and 0xffffffffL).toInt())
        val deltaBits = (drag shr 32).toInt()
        var overscrollDelta = Float.fromBits(deltaBits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.getOrCreateLeftEffect()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            overscrollDelta = EdgeEffectHelper.onPullDistance(effect, overscrollDelta, 1 - scrollVelocity)
        } else {
            effect.onPull(overscrollDelta, 1 - scrollVelocity)
        }
        // Pixels the left edge took: a pull of 0.1 on a width of 400 gives 40.
        val consumed = Float.fromBits((size shr 32).toInt()) * overscrollDelta
        val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectHelper.getDistance(effect) else 0f
        if (distance == 0f)
        {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Pulls the right edge effect with the horizontal part of the given drag.
     */
    fun consumeRightOffset(drag: Long): Float
    {
        val scrollVelocity = Float.fromBits((getVelocity() and 0xffffffffL).toInt())
        val deltaBits = (drag shr 32).toInt()
        val delta = Float.fromBits(deltaBits) / Float.fromBits((size shr 32).toInt())
        val effect = edgeEffects.getOrCreateRightEffect()
        // The right edge negates the delta and uses the y fraction unmirrored, the reverse of the
        // left edge.
        var overscrollDelta = -delta
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            overscrollDelta = EdgeEffectHelper.onPullDistance(effect, overscrollDelta, scrollVelocity)
        } else {
            effect.onPull(overscrollDelta, scrollVelocity)
        }
        val consumed = Float.fromBits((size shr 32).toInt()) * -overscrollDelta
        val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectHelper.getDistance(effect) else 0f
        if (distance == 0f)
        {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Pulls the bottom edge effect with the vertical part of the given drag.
     */
    fun consumeBottomOffset(drag: Long): Float
    {
        val scrollVelocity = Float.fromBits((getVelocity() shr 32).toInt())
        val deltaBits = (drag and 0xffffffffL).toInt()
        // The bottom edge uses a positive y drag and the x fraction unmirrored, the reverse of the
        // top edge.
        var overscrollDelta = Float.fromBits(deltaBits) / Float.fromBits((size and 0xffffffffL).toInt())
        val effect = edgeEffects.getOrCreateBottomEffect()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            overscrollDelta = EdgeEffectHelper.onPullDistance(effect, overscrollDelta, scrollVelocity)
        } else {
            effect.onPull(overscrollDelta, scrollVelocity)
        }
        // Pixels the bottom edge took, returned only while the edge has no distance left.
        val consumed = Float.fromBits((size and 0xffffffffL).toInt()) * overscrollDelta
        val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectHelper.getDistance(effect) else 0f
        if (distance == 0f)
        {
            return consumed
        }
        return Float.fromBits(deltaBits)
    }

    /**
     * Update the size of the overscroll effect
     * @param newSize the new size of the overscrolling container
     */
    fun updateSize(newSize: Long)
    {
        // Checked against the old size before the overwrite, to tell the first real size from a
        // later change.
        val hadNoSize = SizeUtils.areEqual(this.size, 0L)
        val sameSize = SizeUtils.areEqual(newSize, this.size)
        size = newSize
        // Effects are resized only when the size changes, with each dimension rounded to an int.
        // Effects that do not exist yet are skipped by the safe calls.
        if (!sameSize)
        {
            val width = DimensionUtils.roundToInt(Float.fromBits((newSize shr 32).toInt()))
            val packed = (DimensionUtils.roundToInt(Float.fromBits((newSize and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                         (width.toLong() shl 32)
            edgeEffects.size = packed
            val packedWidth = (packed shr 32).toInt()
            val packedHeight = (packed and 0xffffffffL).toInt()
            edgeEffects.bottomEffect?.setSize(packedWidth, packedHeight)
            edgeEffects.topEffect?.setSize(packedWidth, packedHeight)
            // Side edges are sized with width and height swapped
            edgeEffects.leftEffect?.setSize(packedHeight, packedWidth)
            edgeEffects.rightEffect?.setSize(packedHeight, packedWidth)
            // The secondary effects are resized as well, although releaseEdges never touches them.
            edgeEffects.secondaryBottomEffect?.setSize(packedWidth, packedHeight)
            edgeEffects.secondaryTopEffect?.setSize(packedWidth, packedHeight)
            edgeEffects.secondaryLeftEffect?.setSize(packedHeight, packedWidth)
            edgeEffects.secondaryRightEffect?.setSize(packedHeight, packedWidth)
        }
        // Edges are released only when an existing non-zero size changes. Going from 0 to
        // 1080×1920 resizes the effects but releases nothing.
        if (!hadNoSize && !sameSize)
        {
            releaseEdges()
        }
    }
}
