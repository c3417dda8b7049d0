package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified

/**
 * Tint to be applied by Haze.
 *
 * @param color The tint color to use.
 * @param blendMode The [BlendMode] to apply when blending the [color]/[brush]
 * @param brush The tint brush to use.
 */
public class HazeTint(
    public val color: Color,
    public val blendMode: BlendMode,
    public val brush: Brush?,
) {
    /**
     * A plain colour tint using SrcOver blending and no brush.
     */
    public constructor(color: Color) : this(color, BlendMode.SrcOver, null)

    /** Is this [HazeTint] an actual tint (specified color or brush != null)? */
    public val isSpecified: Boolean get() = color.isSpecified || brush != null

    public companion object {
        @JvmField
        public val Unspecified: HazeTint = HazeTint(Color.Unspecified, BlendMode.SrcOver, null)
    }

    /**
     * Equality compares all three fields. hashCode uses the same fields, and a null brush hashes
     * to 0.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is HazeTint -> false
        color != other.color -> false
        blendMode != other.blendMode -> false
        brush != other.brush -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + blendMode.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "HazeTint(color=$color, blendMode=$blendMode, brush=$brush)"
}
