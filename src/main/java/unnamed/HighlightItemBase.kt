package unnamed

/** Base of the rows of the highlights list: a highlight, or the "new highlight" button. */
abstract class HighlightItemBase(id: Any?) : ListItem(id)
