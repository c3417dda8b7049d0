package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Visual style of a haze blur effect.
 *
 * @param[backgroundColor] Background color of this style.
 * @param[tints] Tints of this style.
 * @param[blurRadius] Blur radius.
 * @param[noiseFactor] Noise factor, -1 when not set.
 * @param[fallbackTint] Fallback tint of this style.
 */
public data class HazeStyle(
    public val backgroundColor: Color,
    public val tints: List<HazeTint>,
    public val blurRadius: Dp,
    public val noiseFactor: Float,
    public val fallbackTint: HazeTint,
) {
    /**
     * Wraps the single tint in a one-element list. A noiseFactor of -1 means not set.
     */
    public constructor(
        backgroundColor: Color,
        tint: HazeTint,
        blurRadius: Dp = 20.dp,
        noiseFactor: Float = -1f,
        fallbackTint: HazeTint = HazeTint.Unspecified,
    ) : this(
        backgroundColor = backgroundColor,
        tints = listOf(tint),
        blurRadius = blurRadius,
        noiseFactor = noiseFactor,
        fallbackTint = fallbackTint,
    )

    public companion object {
        // Has empty tints, unspecified color and radius, and a noiseFactor of -1.
        public val Unspecified: HazeStyle = HazeStyle(
            backgroundColor = Color.Unspecified,
            tints = emptyList(),
            blurRadius = Dp.Unspecified,
            noiseFactor = -1f,
            fallbackTint = HazeTint.Unspecified,
        )
    }
}
