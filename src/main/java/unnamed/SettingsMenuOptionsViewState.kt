package unnamed

/**
 * Every field is mutable, so equality and hash change after edits.
 */
data class SettingsMenuOptionsViewState(
    var menuTitle: String,
    var menuDescription: String,
    var menuOptions: List<SettingsMenuOption>,
    var securityExcludedCountries: List<String>,
    var enabledOptions: List<SettingsMenuOption>,
    var labeledOptions: List<SettingsMenuOption>,
    var needsRefresh: Boolean = false,
)
