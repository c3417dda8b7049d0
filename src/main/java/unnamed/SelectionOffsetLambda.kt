/*
 * Computes one of four values from a HitTestPredicate, chosen by variant: whether a pending hit
 * exists, a snapshot of the source, or one of two pixel offsets derived from the current hit. Both
 * offsets fall back to 0f when there is no hit.
 */
package unnamed

internal class SelectionOffsetLambda(
    private val state: HitTestPredicate,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                return state.pendingHit.value != null
            }
            1 -> {
                return state.source.snapshot()
            }
            2 -> {
                val hit = state.hitResult()
                
                return when {
                    hit != null -> {
                        val layoutInfo = state.source.snapshot().info as LayoutInfo
                        val extent = when (layoutInfo.orientation) {
                            // extent packs two 32-bit values in a Long, with the low half used for
                            // vertical and the high half for horizontal. For example,
                            // 0x00000064_000000C8 gives 200 vertical and 100 horizontal.
                            Orientation2.Vertical -> layoutInfo.extent() and 0xFFFFFFFF
                            Orientation2.Horizontal -> layoutInfo.extent() shr 32
                        }
                        val size = hit.size()
                        // The result is the extent minus the hit size in pixels minus 1. For
                        // example, an extent of 200 and a toPixels result of 50f give 149f.
                        extent.toInt() - ScrollMath.toPixels(
                            CommonUtils.packInts((size shr 32).toInt(), (size and 0xFFFFFFFF).toInt()), state.orientation()
                        ) - 1f
                    }
                    else -> 0f
                }
            }
            else -> {
                val hit = state.hitResult()

                return when {
                    hit != null -> {
                        val size = hit.size()
                        val start = ScrollMath.toPixels(
                            CommonUtils.packInts((size shr 32).toInt(), (size and 0xFFFFFFFF).toInt()), state.orientation()
                        )
                        val position = hit.position()
                        // The position is taken from the same half as the extent, high for
                        // horizontal and low for vertical. For example, a size of 30f and a
                        // position of 40 give 30 + 40 - 1 = 69f.
                        start + when (state.orientation()) {
                            Orientation2.Vertical -> position and 0xFFFFFFFF
                            Orientation2.Horizontal -> position shr 32
                        }.toInt() - 1f
                    }
                    else -> 0f
                }
            }
        }
    }
}
