package unnamed

/** A conversation's chat colour: its theme name ("color1" ...) and the drawable that shows it. */
data class ChatColor(val name: String, val drawableRes: Int)
