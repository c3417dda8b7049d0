package unnamed

import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.AddonDataBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MessageAddonBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toNewBundleMediaBody
import com.valvodor.loyalfanscreator.releaseformslib.model.TagsReleaseFormsBody
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * kind picks what runs on the state it is given; first, second and third are cast to what that
 * kind works on.
 * Kind 7: the messages block was sent to the chat (as a "private-block" event); the dialog's
 * messages switch and the app's block bus follow it.
 * Kind 23: the message composer's state (first: its view model) is sent as a private message to
 * the user id second names; the composer is then cleared.
 * Kind 24: the same state is sent as a mass message to the audience second (MassMessageData) names,
 * with the subscription bundle third holds, if any.
 */
class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            23 -> sendPrivateMessage(state as MessageComposerViewState)
            24 -> sendMassMessage(state as MessageComposerViewState)
            else -> {
                val previous = first as BlockUserDialogState
                val viewModel = second as BlockUserDialogViewModel
                state as BlockUserDialogState
                val blocked = !previous.isMessagingBlocked
                state.isMessagingBlocked = blocked
                viewModel.eventBus.blockStateUpdates.onNext(BlockedUser(third as String, blocked))
            }
        }
    }

    private fun sendMassMessage(state: MessageComposerViewState) {
        val viewModel = first as MessageComposerViewModel
        val massMessage = second as MassMessageData
        val discounts = third as UserDiscounts?
        val medias = state.selectedMedias.mapIndexed { index, media ->
            val selected = NewSelectedBundleMedia(
                index, media.isLocked, media.isLocked && media.allowDownload, media.mediaType,
                media.uploadValue, media.uploadType, media.uploadAssetUrl, media.uploadCoverValue,
                media.uploadCoverType, existingMedia = media.existingMediaInfo, mediaDuration = media.duration
            )
            toNewBundleMediaBody(index, selected)
        }
        val tags = state.selectedTagsAndReleaseForms.map {
            if (it.type == "creator") TagsReleaseFormsBody.TagsBody(it.type, it.id)
            else TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
        }
        // The audience, its excluded or chosen fans and the schedule come from the mass message
        // screen; the device's time zone goes with a scheduled date.
        val body = NewBundleMessageBody(
            textMessage = state.textMessage, isLocked = state.priceEnabled, price = state.priceAdded,
            bundleMedias = medias, tagsReleaseForms = tags.ifEmpty { null }, crawlData = state.crawlData,
            messageId = UUID.randomUUID().toString(), audience = massMessage.audience,
            excludedUsersIds = massMessage.excludedUsers, toUsersIds = massMessage.includedUsers,
            scheduledAt = massMessage.scheduledAt, timezone = massMessage.scheduledAt?.let { ZoneId.systemDefault().id },
            // A scheduled message being edited (the draft's message id) is replaced rather than sent anew.
            scheduledMessageId = state.messageId
        )
        // A subscription bundle offer goes along as the message's addon.
        if (discounts != null) {
            body.hasAddons = true
            body.addons = MessageAddonBody(
                addonType = "SUBSCRIPTIONS_BUNDLES",
                addonData = AddonDataBody(
                    discount = discounts.discount, discountedPrice = discounts.discountedPrice,
                    monthsDuration = discounts.monthsNumber, savePrice = discounts.save, totalPrice = discounts.totalPrice
                )
            )
        }
        state.sending = true
        viewModel.subscribeWithCallbacks(
            viewModel.massMessageApi.source.messageApi.sendMassBundleMessage(body),
            { viewModel.updateState(MessageComposerCallback(10, viewModel)); viewModel.observeViewState { sending = false } },
            { viewModel.observeViewState { sending = false }; MessageComposerCallback(2, viewModel).invoke(it) }
        )
    }

    private fun sendPrivateMessage(state: MessageComposerViewState) {
        val viewModel = first as MessageComposerViewModel
        val recipientId = second as String
        // Each picked medium goes with its upload (or its media-cloud file), in the order shown.
        val medias = state.selectedMedias.mapIndexed { index, media ->
            val selected = NewSelectedBundleMedia(
                index, media.isLocked, media.isLocked && media.allowDownload, media.mediaType,
                media.uploadValue, media.uploadType, media.uploadAssetUrl, media.uploadCoverValue,
                media.uploadCoverType, existingMedia = media.existingMediaInfo, mediaDuration = media.duration
            )
            toNewBundleMediaBody(index, selected)
        }
        // Creator tags keep their id; release forms are sent by their numeric id.
        val tags = state.selectedTagsAndReleaseForms.map {
            if (it.type == "creator") TagsReleaseFormsBody.TagsBody(it.type, it.id)
            else TagsReleaseFormsBody.ReleaseFormsBody(it.type, it.id.toInt())
        }
        val expiration = state.expireInDays?.let {
            LocalDateTime.now().plusDays(it.toLong()).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
        }
        val body = NewBundleMessageBody(
            textMessage = state.textMessage, isLocked = state.priceEnabled, price = state.priceAdded,
            bundleMedias = medias, tagsReleaseForms = tags.ifEmpty { null }, crawlData = state.crawlData,
            messageId = UUID.randomUUID().toString(), toUserId = recipientId,
            parentMessageId = state.selectedMessageToReply?.messageId, expirationDate = expiration
        )
        state.sending = true
        viewModel.subscribeWithCallbacks(
            viewModel.massMessageApi.source.messageApi.sendBundleMessage(body),
            { viewModel.updateState(MessageComposerCallback(10, viewModel)); viewModel.observeViewState { sending = false } },
            { viewModel.observeViewState { sending = false }; MessageComposerCallback(2, viewModel).invoke(it) }
        )
    }
}
