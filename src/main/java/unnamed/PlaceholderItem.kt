package unnamed

/**
 * A list row that carries no data of its own, only its stable id: the cam jam list's topic row,
 * label, search bar and empty-result row, and the header and spacer rows of other lists.
 */
open class PlaceholderItem(override val id: String) : CamJamItem
