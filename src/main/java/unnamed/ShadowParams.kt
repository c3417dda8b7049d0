/*
 * Holds shadow drawing parameters with value semantics. Equality and hashing cover radius, spread,
 * offset, alpha, blend mode and color, and toString lists them in that same order. The primary
 * constructor's values are stored by the init block, which clamps alpha.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

class ShadowParams(
    radius: Dp,
    spread: Dp,
    offset: DpOffset,
    color: Color,
    alpha: Float,
    blendMode: BlendMode,
) {

    /**
     * With flag 4 set the spread is zero, otherwise one; an unspecified color becomes transparent.
     */
    constructor(
        radius: Dp,
        flags: Int,
        color: Color,
        offset: DpOffset,
    ) : this(
        radius = radius,
        spread = if ((flags and 4) != 0) Dp(0.0f) else Dp(1.0f),
        offset = offset,
        color = if (color == Color.Unspecified) Color.Transparent else color,
        alpha = 1.0f,
        blendMode = BlendMode.SrcOver,
    )

    val radius: Dp
    val spread: Dp
    val offset: DpOffset
    val color: Color
    val alpha: Float
    val blendMode: BlendMode

    init {
        this.radius = radius
        this.spread = spread
        this.offset = offset
        this.color = color
        // Alpha is clamped into 0..1, so 1.5 is stored as 1.0 and -0.2 as 0.0. Instances built
        // with alpha 1.5 and 3.0 therefore compare equal.
        this.alpha = alpha.coerceIn(0.0f, 1.0f)
        this.blendMode = blendMode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShadowParams) return false

        if (radius != other.radius) return false
        if (spread != other.spread) return false
        if (offset != other.offset) return false
        if (alpha != other.alpha) return false
        if (blendMode != other.blendMode) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Folds the same six fields that equals compares with a multiplier of 31, so equal instances
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var hash = radius.hashCode()
        hash = 31 * hash + spread.hashCode()
        hash = 31 * hash + offset.hashCode()
        hash = 31 * hash + alpha.hashCode()
        hash = 31 * hash + blendMode.hashCode()
        hash = 31 * hash + color.hashCode()

        // the brush is always null and adds nothing
        return 31 * hash
    }

    override fun toString(): String {
        return "ShadowParams(radius=$radius, spread=$spread, offset=$offset, alpha=$alpha, blendMode=$blendMode, color=$color, brush=null)"
    }
}
