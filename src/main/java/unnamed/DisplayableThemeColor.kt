/*
 * Pairs a colour name with a theme colour resource id for display.
 */
package unnamed

data class DisplayableThemeColor(val colorName: String, val themeColorResource: Int)
