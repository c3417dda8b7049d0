/*
 * Holds what a fans empty-state view shows: icon, title, message, and an optional button whose
 * text, colours, visibility and click all have defaults.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class FansEmptyState(
    val iconResource: Int,
    val title: String,
    val message: String,
    val buttonText: String = "",
    val isGradientButton: Boolean = false,
    val firstGradientButtonColor: Color = Color.Unspecified,
    val secondGradientButtonColor: Color = Color.Unspecified,
    val buttonColor: Color = Color.Unspecified,
    val onButtonClick: () -> Unit = {},
    val showButton: Boolean = true,
    val buttonTextColor: Color = Color.Unspecified
)
