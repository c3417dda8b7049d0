/*
 * Maps a number between a range and the colour space: mode 0 maps with min and max before forward,
 * other modes apply inverse before mapping.
 */
package unnamed

class ScaledValueMapper(
    val owner: ColorSpaceDescriptor,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // A non-Number input throws a ClassCastException here.
        val value = (input as Number).toDouble()
        return when (mode) {
            0 -> owner.forward.convert(MathUtils.mapRange(value, owner.min, owner.max))
            else -> MathUtils.mapRange(owner.inverse.convert(value), owner.min, owner.max)
        }
    }
}
