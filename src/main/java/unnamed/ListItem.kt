package unnamed

/**
 * Base of every item a list adapter shows; id is the item's identity in the list.
 */
abstract class ListItem(open val id: Any?)
