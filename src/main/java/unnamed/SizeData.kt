/*
 * Pairs a width and a height; Unspecified sets both to DimensionDefaults.Default.
 */
package unnamed

data class SizeData(val width: PostPreviews, val height: PostPreviews) {
	override fun toString(): String = "Size(width=$width, height=$height)"

	companion object {
		val Unspecified = SizeData(DimensionDefaults.Default, DimensionDefaults.Default)
	}
}
