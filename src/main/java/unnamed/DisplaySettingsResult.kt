/*
 * Holds two display settings as an immutable value with data-class equality.
 */
package unnamed

data class DisplaySettingsResult(
    val showMenuTopPercent: Boolean,
    val themeAppearanceType: String
)
