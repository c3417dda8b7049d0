/*
 * Measures and places children in a horizontal row. measure passes the four constraint bounds, the
 * arrangement spacing in pixels and a placeable buffer sized to the children to a shared
 * row/column routine, which calls back into this policy: planBuffers asks the arrangement for
 * child positions, indexOfTrack and countSamples read a placeable's width and height,
 * computeDuration builds child constraints, and createChunk produces the layout result. The four
 * intrinsic queries go through two helpers that handle weighted and unweighted children
 * differently. Two policies are equal when arrangement and vertical alignment are equal.
 */
package unnamed

import kotlin.math.roundToInt

class RowMeasurePolicy(
    val horizontalArrangement: FeedParams,
    val verticalAlignment: VerticalAlignment
) : LayoutPolicy, ChunkPlanner {
    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // The range 0 to size covers every child, and the nulls array is filled by the routine as
        // children are measured.
        return RowColumnMeasuring.measure(
            this,
            Constraints.minWidth(constraints),
            Constraints.minHeight(constraints),
            Constraints.maxWidth(constraints),
            Constraints.maxHeight(constraints),
            scope.roundToPx(this.horizontalArrangement.spacing()),
            scope,
            measurables,
            arrayOfNulls<Measured>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    override fun minIntrinsicWidth(scope: LayoutDirectionProvider, measurables: List<Measurable>, size: Int): Int {
        // With both lambdas here, the result is the largest child min intrinsic height given the
        // width each child is allotted.
        return intrinsicWidthHelper(
            scope,
            measurables,
            size,
            { obj: Measurable -> obj.maxIntrinsicWidth(Int.MAX_VALUE) },
            {
                obj: Measurable, i: Int ->
                obj.minIntrinsicHeight(
                    i
                )
            }
        )
    }

    override fun minIntrinsicHeight(scope: LayoutDirectionProvider, measurables: List<Measurable>, size: Int): Int {
        return intrinsicHeightHelper(scope, measurables, size, { obj: Measurable, i: Int -> obj.maxIntrinsicWidth(i) })
    }

    override fun maxIntrinsicWidth(scope: LayoutDirectionProvider, measurables: List<Measurable>, size: Int): Int {
        // Same as the minimum case above, but each child reports its max intrinsic height for its
        // allotted width.
        return intrinsicWidthHelper(
            scope,
            measurables,
            size,
            { obj: Measurable -> obj.maxIntrinsicWidth(Int.MAX_VALUE) },
            {
                obj: Measurable, i: Int ->
                obj.maxIntrinsicHeight(
                    i
                )
            }
        )
    }

    override fun maxIntrinsicHeight(scope: LayoutDirectionProvider, measurables: List<Measurable>, size: Int): Int {
        return intrinsicHeightHelper(scope, measurables, size, { obj: Measurable, i: Int -> obj.minIntrinsicWidth(i) })
    }

    override fun planBuffers(
        totalSize: Int,
        sizes: IntArray,
        positions: IntArray,
        scope: MeasureScope
    ) {
        // The arrangement fills positions from the child sizes, the total size and the layout
        // direction.
        this.horizontalArrangement.arrange(
            scope,
            totalSize,
            sizes,
            scope.layoutDirection,
            positions
        )
    }

    override fun createChunk(
        placeables: Array<Measured?>,
        scope: MeasureScope,
        positions: IntArray,
        width: Int,
        height: Int,
        crossSizes: IntArray,
        alignmentLine: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        // The reported size is used as is, and placement is deferred to the lambda, which gets the
        // placeables, the positions and the row height.
        return scope.layout(
            width,
            height,
            DispatchingLambda(
                placeables,
                this,
                height,
                positions
            )
        )
    }

    override fun indexOfTrack(placeable: Measured
    ): Int {
        return placeable.width
    }

    override fun countSamples(placeable: Measured
    ): Int {
        return placeable.height
    }

    override fun computeDuration(
        fit: Boolean,
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int
    ): Long {
        // The cross-axis minimum is 0 in both branches, so children may be shorter than the row.
        return if (fit) ConstraintsFitting.fitPrioritizingWidth(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        else ConstraintsFactory.create(mainAxisMin, mainAxisMax, 0, crossAxisMax)
    }

    override fun equals(any: Any?): Boolean {
        return this === any || any is RowMeasurePolicy && this.horizontalArrangement == any.horizontalArrangement && this.verticalAlignment == any.verticalAlignment
    }

    override fun hashCode(): Int {
        // The hash uses the alignment's bias rather than the alignment object.
        return this.horizontalArrangement.hashCode() * 31 + this.verticalAlignment.bias.hashCode()
    }

    override fun toString(): String {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")"
    }

    // Largest cross-axis size: unweighted children take their main-axis size first,
    // weighted children share what is left in proportion to their weight.
    private fun intrinsicWidthHelper(
        scope: LayoutDirectionProvider,
        measurables: List<Measurable>,
        size: Int,
        mainAxisSize: Function1<Measurable, Int>,
        crossAxisSize: Function2<Measurable, Int, Int>
    ): Int {
        // Spacing is rounded to whole pixels before any sizes are added.
        val spacing = scope.roundToPx(this.horizontalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        // Gaps come first and are capped at the available size; 3 children with 10px spacing
        // reserve 20px.
        var usedSpace = minOf((measurables.size - 1) * spacing, size)
        var crossSize = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val measurable: Measurable = measurables.get(index)
            val weight: Float = LayoutWeights.weight(LayoutWeights.parentData(measurable))
            // Weight 0 marks a fixed child; negative weights match neither branch and are ignored.
            if (weight == 0f) {
                // Unbounded size stays unbounded, so fixed children are never clipped there.
                val remaining = if (size == Int.MAX_VALUE) Int.MAX_VALUE else size - usedSpace
                val childMainSize = minOf(mainAxisSize.invoke(measurable), remaining)
                usedSpace += childMainSize
                crossSize = maxOf(crossSize, crossAxisSize.invoke(measurable, childMainSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace: Int = if (totalWeight == 0f) {
            0
        } else if (size == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (maxOf(size - usedSpace, 0) / totalWeight).roundToInt()
        }
        for (index in 0 until measurables.size) {
            val measurable: Measurable = measurables.get(index)
            val weight: Float = LayoutWeights.weight(LayoutWeights.parentData(measurable))
            if (weight > 0f) {
                crossSize = maxOf(
                    crossSize,
                    crossAxisSize.invoke(
                        measurable,
                        if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossSize
    }

    // Main-axis size: fixed children are summed, weighted children are scaled to the largest size per weight unit.
    private fun intrinsicHeightHelper(
        scope: LayoutDirectionProvider,
        measurables: List<Measurable>,
        size: Int,
        childSize: Function2<Measurable, Int, Int>
    ): Int {
        val spacing = scope.roundToPx(this.horizontalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0f
        for (index in 0 until measurables.size) {
            val measurable: Measurable = measurables.get(index)
            val weight: Float = LayoutWeights.weight(LayoutWeights.parentData(measurable))
            // Every child is measured with the full size, including those whose result is ignored
            // below.
            val measuredSize = childSize.invoke(measurable, size)
            if (weight == 0f) {
                fixedSize += measuredSize
            } else if (weight > 0f) {
                totalWeight += weight
                // Dividing by weight gives the size one weight unit needs; the largest one sets
                // the unit for all weighted children.
                maxWeightedSize = maxOf(maxWeightedSize, (measuredSize / weight).roundToInt())
            }
        }
        val contentSize = (maxWeightedSize * totalWeight).roundToInt() + fixedSize
        // Example: spacing 8, a fixed child of 20, weight 1 at 30 and weight 2 at 50; units are 30
        // and 25, so 30 × 3 = 90, plus 20, plus 2 × 8 gives 126.
        return (measurables.size - 1) * spacing + contentSize
    }
}
