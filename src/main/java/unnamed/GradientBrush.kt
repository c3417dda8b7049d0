/*
 * A BadgeColor that carries a Compose Brush, for gradient fills.
 */
package unnamed

import androidx.compose.ui.graphics.Brush

data class Gradient(val brush: Brush) : BadgeColor
