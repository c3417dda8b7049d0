/*
 * Holds mutable settings-menu state: a title, description, option lists, excluded country strings
 * and a refresh flag, all defaulting to empty or false.
 */
package unnamed

data class SettingsMenuOptionsViewState(
    var menuTitle: String = "",
    var menuDescription: String = "",
    var menuOptions: List<MenuOptionModel> = emptyList(),
    var securityExcludedCountries: List<String> = emptyList(),
    var enabledOptions: List<MenuOptionModel> = emptyList(),
    var labeledOptions: List<MenuOptionModel> = emptyList(),
    var needsRefresh: Boolean = false,
)
