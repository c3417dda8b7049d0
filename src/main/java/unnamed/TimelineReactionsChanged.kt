/*
 * Carries one reaction change for an item id, with added and deleted flags.
 */
package unnamed

data class TimelineReactionsChanged(
    val id: String,
    val reaction: String?,
    val oldReaction: String?,
    val added: Boolean,
    val deleted: Boolean)
