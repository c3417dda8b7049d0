/*
 * Places items in order with a fixed gap and clamps each one so it ends inside totalSize. It then
 * optionally shifts every item by an offset that sizeFunction computes from the leftover space.
 * Only reverse combined with Rtl walks the items from the last index.
 */
package unnamed

class SpacedAlignedArrangement(
	private val totalSpacing: Dp,
	private val reverse: Boolean,
	private val sizeFunction: ((Int, LayoutDirection) -> Int)?
) : HorizontalArrangement {
	override val spacing = totalSpacing

	override fun arrange(
		density: Density,
		totalSize: Int,
		sizes: IntArray,
		layoutDirection: LayoutDirection,
		outSizes: IntArray
	) {
		if (sizes.isEmpty()) return
		val totalSpacingPx = density.roundToPx(spacing)
		val sizeFnc = sizeFunction

		var lastSpace = 0

		var position = 0
		if (reverse && layoutDirection == LayoutDirection.Rtl) {
			for (i in sizes.indices.reversed()) {
				val size = sizes[i]
				// Example: with totalSize 100, sizes 30 and 30 and a 10 px gap, the offsets are 0
				// and 40, since 40 stays below 100 minus 30.
				outSizes[i] = minOf(position, totalSize - size)
				// The gap is cut to whatever room is left, so position never exceeds totalSize.
				lastSpace = minOf(totalSpacingPx, totalSize - outSizes[i] - size)
				position = outSizes[i] + size + lastSpace
			}
		} else {
			sizes.forEachIndexed { index, size ->
				outSizes[index] = minOf(position, totalSize - size)
				lastSpace = minOf(totalSpacingPx, totalSize - outSizes[index] - size)
				position = outSizes[index] + size + lastSpace
			}
		}
		// Subtracting the trailing gap gives the span actually used: 70 in the example, leaving 30
		// for sizeFunction.
		var consumedSize = position - lastSpace

		if (sizeFnc != null && consumedSize < totalSize) {
			val offset = sizeFnc(totalSize - consumedSize, layoutDirection)
			for (i in outSizes.indices) {
				outSizes[i] += offset
			}
		}
	}

	/**
	 * Passes Ltr, so this overload never takes the reverse branch.
	 */
	override fun arrange(
		density: Density,
		totalSize: Int,
		sizes: IntArray,
		outSizes: IntArray
	) = arrange(density, totalSize, sizes, LayoutDirection.Ltr, outSizes)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SpacedAlignedArrangement) return false

		if (totalSpacing != other.spacing) return false
		if (reverse != other.reverse) return false
		if (sizeFunction != other.sizeFunction) return false
		return true
	}

	override fun hashCode(): Int {
		var result = spacing.hashCode()
		result = 31 * result + reverse.hashCode()
		result = 31 * result + (sizeFunction?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// The prefix is empty when reverse is true and "Absolute" otherwise.
		val prefix = if (reverse) "" else "Absolute"
		return "${prefix}Arrangement#spacedAligned(" +
				"$spacing, " +
				"$sizeFunction)"
	}
}
