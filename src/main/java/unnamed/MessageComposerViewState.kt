package unnamed

import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel
import com.valvodor.loyalfanscreator.postlib.model.CrawlData

/**
 * The message composer's state (MessageComposerViewModel): the text, the picked media and their
 * upload status, the price, the tags and release forms, the message replied to or edited, the
 * expiry and the link preview, and what the composer's buttons show. The composer's actions
 * change it in place (MessageComposerCallback's kinds).
 */
data class MessageComposerViewState(
    var priceEnabled: Boolean,
    var cancelEditButtonVisible: Boolean,
    var sendButtonEnabled: Boolean,
    var priceAdded: Double?,
    var textMessage: String,
    /** The message being edited; null for a new message. */
    var messageId: String?,
    var showActionsLayout: Boolean,
    var selectedMedias: ArrayList<SelectedMediaModel>,
    var notifyFans: Boolean,
    var selectedTagsAndReleaseForms: List<SelectedTagsAndReleaseFormsModel>,
    var showOnlyTagsReleaseFormsButton: Boolean,
    var selectedMessageToReply: SelectedMessageToReplyModel?,
    var crawlData: CrawlData?,
    var sending: Boolean,
    var expireInDays: Int?
)
