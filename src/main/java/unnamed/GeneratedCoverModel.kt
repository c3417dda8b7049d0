/*
 * Selectable cover list item whose item id is its URL's hash.
 */
package unnamed

data class GeneratedCoverModel(val coverUrl: String, val selected: Boolean) : ListItem(coverUrl.hashCode())
