/*
 * Holds one measured lazy-list item and places its placeables. `placeWithOffsets` forwards to
 * `setPlacementInfo`, which stores the packed position and the visible bounds. `applyPlacements`
 * reads those values, so it must be called afterwards. During placement, each placeable may get an
 * animator from `lazyLayoutAnimator`. Look-ahead passes only record the raw position. Normal
 * passes move to the animated offset and draw through the animator's layer when it has one.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.b
import kotlinx.coroutines.launch

class LazyListItem(
    override val index: Int,
    override val key: Any,
    val crossAxisSize: Int,
    crossAxisOffset: Int,
    val layoutDirection: LayoutDirection,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val placeables: List<Measured>,
    val animationOffset: Long,
    val contentType: Any?,
    val lazyLayoutAnimator: b,
    override val itemSpacing: Long,
    val lane: Int,
    override val crossAxisSpacing: Int
) : LazyItemInfo, LazyPlaceable {

    var currentOffset = 0
    var targetOffset = 0
    var isDirty = false
    val placeablesSize: Int
    override val offset: Int
    /**
     * Int.MIN_VALUE means `setPlacementInfo` has not run yet. `applyPlacements` checks for this
     * value.
     */
    var mainAxisOffset = Int.MIN_VALUE
    val packedPosition: Long
    var position = 0L

    /**
     * Stays -1 until `setPlacementInfo` writes `offsetLimitStart`, which `placeWithOffsets` passes
     * as -1.
     */
    var minOffset = -1

    var maxOffset = -1

    /**
     * `placeablesSize` is the largest `mainAxisSize`, or 0 for an empty list. `offset` adds
     * `crossAxisOffset` and is clamped at 0: for example, -30 + 20 = -10 gives 0.
     */
    init {
        var i = 0
        val placeablesListSize = placeables.size
        var max = 0
        while (i < placeablesListSize) {
            max = maxOf(max, placeables[i].mainAxisSize)
            i++
        }
        placeablesSize = max
        val size = crossAxisOffset + placeablesSize
        offset = if (size >= 0) size else 0
        // The upper 32 bits hold `crossAxisSize` and the lower 32 bits hold `placeablesSize`. For
        // example, 3 and 5 pack to 3 shl 32 or 5 = 12884901893.
        packedPosition = (crossAxisSize.toLong() shl 32) or (placeablesSize.toLong() and 4294967295L)
    }

    override val placeablesCount get() = placeables.size

    override fun getContentType(index: Int): Any? = placeables[index].parentData

    override val isSticky: Boolean
        get() = true

    override fun markDirty() {
        isDirty = true
    }

    /**
     * Every index gets the same packed `position`.
     */
    override fun getMainAxisOffset(index: Int): Long = position

    override val crossAxisCount: Int
        get() = lane

    override fun placeWithOffsets(
        crossAxisOffset: Int,
        mainAxisOffset: Int,
        minOffset: Int,
        maxOffset: Int
    ) {
        setPlacementInfo(
            crossAxisOffset = crossAxisOffset,
            mainAxisOffset = mainAxisOffset,
            minOffset = minOffset,
            maxOffset = maxOffset,
            offsetLimitStart = -1,
            offsetLimitEnd = -1
        )
    }

    fun applyPlacements(scope: PlaceableScope, isLookingAhead: Boolean) {
        // Reports an error when placement runs before any offset was stored.
        if (this.mainAxisOffset == Int.MIN_VALUE) {
            ErrorLogger2.reportError("position() should be called first")
        }
        val placeablesCount = placeables.size
        for (i in 0 until placeablesCount) {
            val placeable = placeables[i]
            // This is the lower bound for the checks below. `currentOffset` is
            // -beforeContentPadding, so padding 16 and size 40 give -56.
            val scrollOffset = currentOffset - placeable.mainAxisSize
            val targetOffset = targetOffset

            var mainAxisOffset = position
            // A null animator means this placeable is placed at `position` plus `animationOffset`,
            // with no layer.
            val placementAnimator = lazyLayoutAnimator.a(i, key)
            var layerBlock: RippleInstance? = null
            if (placementAnimator != null) {
                if (isLookingAhead) {
                    // Look-ahead only records the unanimated position for the next normal pass.
                    placementAnimator.positionUnset = mainAxisOffset
                } else {
                    // 9223372034707292159L marks a position that has not been set yet.
                    val animatedOffset = DelayDuration.add(
                        if (DelayDuration.isEqual(
                                placementAnimator.positionUnset,
                                9223372034707292159L
                            )
                        ) mainAxisOffset else placementAnimator.positionUnset,
                        (placementAnimator.offsetState.value as DelayDuration).packedValue
                    )
                    // Only the lower 32 bits of each packed value are compared with the bounds.
                    val animatorOffset = (mainAxisOffset and 4294967295L).toInt()
                    val placementAnimatorOffset = (animatedOffset and 4294967295L).toInt()
                    // The launch happens only when the raw and the animated positions both lie at
                    // or before the lower bound, or both at or past the upper bound, and the
                    // animator reports buffering.
                    if ((animatorOffset <= scrollOffset && placementAnimatorOffset <= scrollOffset) ||
                        (animatorOffset >= targetOffset && placementAnimatorOffset >= targetOffset)
                    ) {
                        if (placementAnimator.isBuffering.value as Boolean) {
                            placementAnimator.scope.launch(block = SequenceStepLambda(
                                placementAnimator,
                                null,
                                1
                            ))
                        }
                    }
                    mainAxisOffset = animatedOffset
                }
                layerBlock = placementAnimator.player
            }
            // `animationOffset` is added in both passes, after any animated shift.
            val animatedMainAxisOffset = DelayDuration.add(mainAxisOffset, animationOffset)

            if (!isLookingAhead && placementAnimator != null) {
                // `startOffset` is recorded only in normal passes, so look-ahead does not
                // overwrite it.
                placementAnimator.startOffset = animatedMainAxisOffset
            }
            // With a layer, the placeable's own `placementOffset` is also added before `placeAt`.
            // Without one, the plain `place` is used.
            if (layerBlock != null) {
                PlaceableScope.prepareForPlacement(scope, placeable)
                placeable.placeAt(DelayDuration.add(animatedMainAxisOffset, placeable.placementOffset), 0.0f, layerBlock)
            } else {
                PlaceableScope.place(scope, placeable, animatedMainAxisOffset)
            }
        }
    }

    fun setPlacementInfo(
        crossAxisOffset: Int,
        mainAxisOffset: Int,
        minOffset: Int,
        maxOffset: Int,
        offsetLimitStart: Int,
        offsetLimitEnd: Int
    ) {
        this.mainAxisOffset = maxOffset
        // In RTL the offset is mirrored. For example, minOffset 1080, mainAxisOffset 100 and
        // crossAxisSize 200 give 780. LTR keeps `mainAxisOffset` as it is.
        val crossOffset = if (layoutDirection == LayoutDirection.Rtl) {
            minOffset - mainAxisOffset - crossAxisSize
        } else {
            mainAxisOffset
        }
        // Packs two 32-bit offsets into one Long.
        position = (crossOffset.toLong() shl 32) or (crossAxisOffset.toLong() and 4294967295L)
        this.minOffset = offsetLimitStart
        this.maxOffset = offsetLimitEnd
        // These two bounds feed the visibility checks in `applyPlacements`. Padding widens the
        // window: maxOffset 1000 and afterContentPadding 24 give an upper bound of 1024.
        currentOffset = -beforeContentPadding
        targetOffset = maxOffset + afterContentPadding
    }
}
