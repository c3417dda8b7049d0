package unnamed

/**
 * Selector 0 yields 5% of the viewport size along the layout's main axis;
 * any other selector yields the layout orientation.
 */
public class ViewportFractionLambda(public val state: ListState, public val n: Int) : Function0<Any?> {
    public override fun invoke(): Any? {
        return when (n) {
            0 -> {
                val layoutInfo = state.layoutInfo
                val size = when (layoutInfo.orientation) {
                    // viewportSize packs width in the upper 32 bits and height in the lower 32.
                    Orientation.Vertical -> layoutInfo.viewportSize and 0xffffffffL
                    Orientation.Horizontal -> layoutInfo.viewportSize shr 32
                }
                // For example, a main-axis size of 2000 gives 100f.
                size.toInt() * 0.05f
            }
            else -> state.layoutInfo.orientation
        }
    }
}
