/*
 * List item data class whose equality rests only on the id it passes to ListItem.
 */
package unnamed

data class OptionActionItem(
    override val id: String
) : ListItem(id)
