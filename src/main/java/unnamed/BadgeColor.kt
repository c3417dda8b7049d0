package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The fill of a badge (badge in VideoStoreComposables): one colour ([SolidBadgeColor]) or a brush
 * ([Gradient]).
 */
sealed interface BadgeColor

data class SolidBadgeColor(val color: Color) : BadgeColor
