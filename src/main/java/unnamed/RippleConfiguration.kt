package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Provides default configuration properties for a ripple.
 *
 * This can be used to provide specific colors for ripples and overrides ripple alpha use on
 * various UI Elements.
 */
@Immutable
data class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
)
