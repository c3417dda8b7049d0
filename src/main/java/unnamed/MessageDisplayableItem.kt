package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.Message

/**
 * message defaults to null and isTypingMessage to false, so an item can be built from itemId
 * alone.
 */
class MessageDisplayableItem(
    val itemId: String,
    val message: Message? = null,
    val isTypingMessage: Boolean = false
) {

    /**
     * Two items are equal when their [itemId]s match; message and typing flag are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is MessageDisplayableItem) false
        else itemId == other.itemId
    }

    override fun hashCode(): Int {
        // Only itemId contributes, matching equals; message and typing flag are ignored.
        return itemId.hashCode()
    }

    override fun toString(): String =
        "MessageDisplayableItem(itemId=$itemId, message=$message, isTypingMessage=$isTypingMessage)"
}
