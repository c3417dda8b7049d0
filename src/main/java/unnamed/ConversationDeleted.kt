/*
 * Immutable value holding one Conversation, compared and copied by it.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

data class ConversationDeleted(val conversation: Conversation)
