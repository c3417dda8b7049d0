/*
 * Converts between Sp text units and pixels by passing the float value through the held font-scale
 * converter; toPx rejects any other unit, reporting the failure and returning 0.
 */
package unnamed

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter,
) : MeasureScope2 {
    // 4294967296L is the packed unit type of Sp.
    override fun toPx(sp: Long): Float = if (TextUnitValue.isSame(
            TextUnit.getUnitBits(sp),
            4294967296L
        )
    ) converter.spToPx(TextUnit.getFloatValue(sp)) else {
        Logger6.fail("Only Sp can convert to Px")
        0f
    }


    override fun toSp(px: Float): Long =
        packColor(4294967296L, converter.pxToSp(px))
}
