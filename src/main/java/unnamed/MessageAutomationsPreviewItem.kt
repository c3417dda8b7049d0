/*
 * Mutable holder for a preview's message, a visibility flag for tags and release forms, and an
 * expiration date, with value equality and hashing over all three fields.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessageAutomationsMessage
import java.time.LocalDateTime

/** Mutable state shown in the message automations preview. */
class MessageAutomationsPreviewItem {
    var message: MessageAutomationsMessage? = null

    var tagsReleaseFormsVisible: Boolean = false
    var expirationDate: LocalDateTime? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means a subclass instance never equals
        // a base instance.
        if (javaClass != other?.javaClass) return false

        other as MessageAutomationsPreviewItem

        if (message != other.message) return false
        if (tagsReleaseFormsVisible != other.tagsReleaseFormsVisible) return false
        if (expirationDate != other.expirationDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. Example: a null message, a true flag and a null date give 0,
        // then 31 × 0 + 1231 = 1231, then 31 × 1231 + 0 = 38161. Because the fields are mutable,
        // changing one after the item is put in a hash-based collection breaks lookups.
        var result = message?.hashCode() ?: 0
        result = 31 * result + tagsReleaseFormsVisible.hashCode()
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MessageAutomationsPreviewViewState(message=$message, tagsReleaseFormsVisible=$tagsReleaseFormsVisible, expirationDate=$expirationDate)"
}
