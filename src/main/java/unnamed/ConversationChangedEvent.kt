package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

/** A conversation the menu changed (deleted): the conversations list re-sorts on it. */
data class ConversationChangedEvent(val conversation: Conversation)
