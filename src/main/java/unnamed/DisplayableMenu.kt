/*
 * Wraps a list of untyped menu entries as a list item with an id.
 */
package unnamed

internal data class DisplayableMenu(override val id: Int, val menu: List<*>) : ListItem(id)
