package unnamed

/**
 * One conversation's stored choice (a theme colour or background id) for the partner [conversationId].
 */
data class ConversationPreference(
    val conversationId: String,
    val value: String,
)
