/*
 * Holds two lists of ThemeColorItem, one for colours and one for backgrounds, and both start
 * empty.
 */
package unnamed

data class ChangeThemeViewState(
    var themeColorsList: List<ThemeColorItem> = ArrayList(),
    var themeBackgroundList: List<ThemeColorItem> = ArrayList(),
)
