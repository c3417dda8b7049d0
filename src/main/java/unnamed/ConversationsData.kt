/*
 * Holds message conversations and user groups together as one value.
 */
package unnamed

data class ConversationsData(
    val conversations : List<MessageConversation>,
    val userGroups : List<UserGroup>,
)
