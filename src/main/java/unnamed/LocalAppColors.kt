/*
 * Defines the app's Compose colour scheme as one immutable value and publishes it through the
 * LocalAppColors composition local. AppColors groups top-level colours with four nested groups:
 * accents, icons, controls and palette. Each group has defaults, so AppColors() alone is a full
 * light scheme. A theme can pass a different instance down with CompositionLocalProvider, and
 * composables read it with LocalAppColors.current. Because AppColors is a data class, a variant
 * can be made with copy, changing only the colours named.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours the app's composables read through [LocalAppColors]. With no provider above them
 * they get the light scheme below, which matches the XML colours (primary blue, dark text on white).
 */
data class AppColors(
    val primary: Color = Color(0xFF1E88E5),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFF5E6B78),
    val accent: Color = Color(0xFF1E88E5),
    val background: Color = Color.White,
    val surface: Color = Color.White,
    val surfaceColor: Color = Color.White,
    val surfaceVariant: Color = Color(0xFFF1F3F5),
    val card: Color = Color(0xFFF7F8FA),
    val tileBackground: Color = Color(0xFFF1F3F5),
    val layerBackground: Color = Color(0xFFF1F3F5),
    val sheetBackground: Color = Color.White,
    val containerColor: Color = Color(0xFFF1F3F5),
    val appBarColor: Color = Color.White,
    val barBackground: Color = Color.White,
    val avatarBackground: Color = Color(0xFFCFD8DC),
    val placeholder: Color = Color(0xFFB0BEC5),
    val placeholderBackground: Color = Color(0xFFE6E9EC),
    val textPrimary: Color = Color(0xFF212121),
    val textSecondary: Color = Color(0xFF6B7280),
    val textColor: Color = Color(0xFF212121),
    val primaryText: Color = Color(0xFF212121),
    val headerText: Color = Color(0xFF212121),
    val titleTextColor: Color = Color(0xFF212121),
    val contentTextColor: Color = Color(0xFF424242),
    val labelTextColor: Color = Color(0xFF6B7280),
    val textOnOverlay: Color = Color.White,
    val contrast: Color = Color(0xFF212121),
    val highlight: Color = Color(0xFFFFC107),
    val disabled: Color = Color(0xFFBDBDBD),
    val inactive: Color = Color(0xFF9E9E9E),
    val outline: Color = Color(0xFFB0B0B0),
    val border: Color = Color(0xFFDADDE1),
    val divider: Color = Color(0xFFE0E0E0),
    val dragHandle: Color = Color(0xFFBDBDBD),
    val icon: Color = Color(0xFF424242),
    val iconColor: Color = Color(0xFF424242),
    val iconTint: Color = Color(0xFF424242),
    val iconPrimary: Color = Color(0xFF1E88E5),
    val iconInactive: Color = Color(0xFF9E9E9E),
    val lockIcon: Color = Color(0xFF6B7280),
    val buttonBackground: Color = Color(0xFF1E88E5),
    val buttonContent: Color = Color.White,
    val buttonIcon: Color = Color.White,
    val buttonRippleColor: Color = Color(0x331E88E5),
    val backgroundButton: Color = Color(0xFFE3F0FC),
    val secondaryTextButton: Color = Color(0xFF1E88E5),
    val chipBackground: Color = Color(0xFFF1F3F5),
    val chipContent: Color = Color(0xFF212121),
    val chipIcon: Color = Color(0xFF424242),
    val accents: Accents = Accents(),
    val icons: Icons = Icons(),
    val controls: Controls = Controls(),
    val palette: Palette = Palette(),
) {
    /** Colours that mark a fan's status. */
    data class Accents(
        val active: Color = Color(0xFF2E7D32),
        val subscriber: Color = Color(0xFF1E88E5),
        val group: Color = Color(0xFF8E24AA),
        val blockedIcon: Color = Color(0xFFD32F2F),
        val blockedOverlay: Color = Color(0x99D32F2F),
    )

    // Icon colours are kept in their own group. Its accent default equals the top-level primary
    // value but is a separate field, so a copy that changes primary alone leaves this one as it
    // was.
    data class Icons(
        val accent: Color = Color(0xFF1E88E5),
    )

    // Background for controls, kept apart from the surface and background colours above so a
    // variant can change it on its own.
    data class Controls(
        val background: Color = Color(0xFF263238),
    )

    /** Colours drawn over media: badges, gradients and scrims. */
    data class Palette(
        val onAccent: Color = Color.White,
        val badgeText: Color = Color.White,
        val gradientStart: Color = Color(0xFF1E88E5),
        val gradientEnd: Color = Color(0xFF8E24AA),
        val overlay: Color = Color.Black,
        val scrim: Color = Color.Black,
    )
}

/**
 * staticCompositionLocalOf suits a value that rarely changes: reads are cheaper, but a new value
 * recomposes everything under the provider rather than only the readers. The lambda runs when no
 * provider is present, so reads outside a theme get the default AppColors() instead of an error.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
