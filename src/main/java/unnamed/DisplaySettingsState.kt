/*
 * Immutable view state for the display settings screen. It holds a top-percent badge toggle with
 * loading, enabled and description values, and system-appearance and dark-mode options with their
 * loading flags.
 */
package unnamed

data class DisplaySettingsState(
    val showTopPercentBadgeInMenu: Boolean,
    val showTopPercentBadgeInMenuLoading: Boolean,
    val showTopPercentBadgeInMenuEnabled: Boolean,
    val showTopPercentBadgeInMenuDescription: String,
    val systemAppearanceChecked: Boolean,
    val systemAppearanceLoading: Boolean,
    val darkModeChecked: Boolean,
    val darkModeOptionEnabled: Boolean,
    val darkModeLoading: Boolean
) {
    /**
     * Replaces the default data class text. The printed label DisplaySettingsViewState and the key
     * showTopPercentBadgeInMenuEnable differ from the class and property names, so logs show these
     * strings.
     */
    override fun toString(): String {
        return "DisplaySettingsViewState(showTopPercentBadgeInMenu=$showTopPercentBadgeInMenu, showTopPercentBadgeInMenuLoading=$showTopPercentBadgeInMenuLoading, showTopPercentBadgeInMenuEnable=$showTopPercentBadgeInMenuEnabled, showTopPercentBadgeInMenuDescription=$showTopPercentBadgeInMenuDescription, systemAppearanceChecked=$systemAppearanceChecked, systemAppearanceLoading=$systemAppearanceLoading, darkModeChecked=$darkModeChecked, darkModeOptionEnabled=$darkModeOptionEnabled, darkModeLoading=$darkModeLoading)"
    }
}
