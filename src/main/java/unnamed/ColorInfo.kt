package unnamed

/**
 * A text colour of the story editor as a resolved colour int, with whether it is a dark colour
 * (text over a background filled with it is then drawn black, else white).
 */
data class ColorInfo(val color: Int, val isDark: Boolean)
