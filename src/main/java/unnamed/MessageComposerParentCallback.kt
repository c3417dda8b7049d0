package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts

/**
 * The screen that holds a MessageComposerFragment (a conversation, a mass message): the composer
 * asks it where the message goes and tells it when sending is possible.
 */
interface MessageComposerParentCallback {
    /** The recipient's role; "member" lets the composer tag members. */
    fun getRecipientType(): String

    fun getMessageType(): MessageType

    /** The user id a private message goes to. */
    fun getPrivateRecipient(): String

    /** The partner's slug, under which the sent message shows in the open conversation. */
    fun getMessageText(): String

    fun getMassMessageData(): MassMessageData

    fun getUserDiscounts(): UserDiscounts?

    fun setSendEnabled(enabled: Boolean)
}
