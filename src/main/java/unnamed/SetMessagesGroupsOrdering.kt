/*
 * A GroupEvent that carries a new ordering for message groups.
 */
package unnamed

data class SetMessagesGroupsOrdering(val ordering: ConversationRecord) : GroupEvent()
