package unnamed

/**
 * Theme colour and background options; both lists are mutable and replaceable.
 */
data class ChangeThemeViewState(
    var themeColorsList: ArrayList<ThemeColorModel>,
    var themeBackgroundList: ArrayList<ThemeBackgroundModel>,
)
