package unnamed

/** Which message to fetch: the chat partner's id and the message's id. */
data class ChatMessageParam(val chatId: String, val messageId: String)
