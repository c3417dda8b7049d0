/*
 * Wraps one conversation as a load request; equality and hash defer to that conversation alone.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

class ConversationLoadRequest(val conversation: Conversation) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationLoadRequest) return false
    if (conversation != other.conversation) return false
    return true
  }

  override fun hashCode(): Int {
    return conversation.hashCode()
  }

  /**
   * Labels the output "Param" rather than the class name.
   */
  override fun toString(): String {
    return "Param(conversation=$conversation)"
  }
}
