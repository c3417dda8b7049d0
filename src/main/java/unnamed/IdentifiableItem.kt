package unnamed

/** The list item base under the name its callers give it. */
typealias IdentifiableItem = ListItem
