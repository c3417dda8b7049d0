package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel

/**
 * Data model containing the parameters of a sent private message.
 * */
data class PrivateMessageSentModel(
    /** The ID of the message. */
    val messageId: String,

    /** The slug identifying the partner. */
    val partnerSlug: String,

    /** The text content of the message. */
    val message: String,

    /** Whether the message content is locked. */
    val isMessageLocked: Boolean,

    /** The price to unlock the message, if any. */
    val messagePrice: Double?,

    /** List of selected media attachments. */
    val selectedMedia: ArrayList<NewSelectedBundleMedia>,

    /** List of selected tags or release forms. */
    val selectedTagsAndReleaseForms: List<SelectedTagsAndReleaseFormsModel>?,

    /** The message being replied to. */
    val selectedMessageToReply: SelectedMessageToReplyModel?,

    /** Expiry of the message in days, if any. */
    val expiryInDays: Int?
)
