/*
 * Models one chat message as a parcelable record keyed by messageId. It is built either from a
 * server MessageResponse or as a local placeholder for a message the user is still sending.
 * fromMessageResponse turns server nulls into defaults and converts a quoted parent recursively,
 * putting a shared deleted sentinel in place of a parent marked deleted. getMockedMessage builds
 * an own, locked message flagged as mocked from composer selections, so it can be shown before the
 * server answers. Equality and hashing use only messageId, while hasSameContent compares the shown
 * fields, which keeps identity and content checks separate.
 */
package com.valvodor.loyalfanscreator.data.database.entity

import android.os.Parcelable
import com.valvodor.loyalfanscreator.conversationmedialib.response.AudioCoverResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedMessageToReplyModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toAddonsCreatorTag
import com.valvodor.loyalfanscreator.messagecomposerlib.model.toAddonsReleaseForm
import com.valvodor.loyalfanscreator.userlib.model.User
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so every field, including
 * the nested parentMessage, must itself be parcelable.
 */
@Parcelize
data class Message(
    val messageId: String,
    val partnerSlug: String,
    val canDelete: Boolean,
    var createdAt: Long,
    val hasImages: Boolean,
    val media: List<MessageMediaResponse>? = null,
    val hasVideo: Boolean,
    val hasAudio: Boolean,
    val hasGif: Boolean,
    val hasTips: Boolean,
    val tipsValue: Double,
    val tipsGrossValue: Double,
    val own: Boolean,
    var message: String? = null,
    var originalMessage: String? = null,
    val isLcm: Boolean,
    val price: Double,
    var isLocked: Boolean,
    var seenAt: LocalDateTime,
    var isMissedCall: Boolean,
    var isVideoCall: Boolean,
    var videoCallDuration: String,
    val hasAddons: Boolean,
    val addons: MessageAddonsResponse? = null,
    val user: User,
    var isSeen: Boolean = false,
    var showDayHeader: Boolean = false,
    var showTime: Boolean = true,
    var isMockedMessage: Boolean = false,
    var messageRequestId: String? = null,
    val messageReactions: List<MessageReactionsResult>? = null,
    val parentMessage: Message? = null,
    var isDeleted: Boolean? = null,
    val expirationDate: LocalDateTime? = null,
    val isExpired: Boolean? = null,
    var expiresIn: Long? = null
) : Parcelable {
    companion object {
        const val TABLE_NAME = "Message"
        /**
         * One shared sentinel with messageId "-1" and isDeleted true. Since equality is by
         * messageId, every deleted parent equals every other one. Because it is a single object, a
         * change made through one of its var fields would be seen by every message that points to
         * it.
         */
        private val DELETED_MESSAGE = Message(
            messageId = "-1",
            partnerSlug = "",
            canDelete = false,
            createdAt = 0L,
            hasImages = false,
            media = null,
            hasVideo = false,
            hasAudio = false,
            hasGif = false,
            hasTips = false,
            tipsValue = 0.0,
            tipsGrossValue = 0.0,
            own = false,
            message = null,
            originalMessage = null,
            isLcm = false,
            price = 0.0,
            isLocked = false,
            seenAt = LocalDateTime.now(),
            isMissedCall = false,
            isVideoCall = false,
            videoCallDuration = "",
            hasAddons = false,
            addons = null,
            user = User.NULL_OBJECT,
            isSeen = false,
            showDayHeader = false,
            showTime = true,
            isMockedMessage = false,
            messageRequestId = null,
            messageReactions = null,
            parentMessage = null,
            isDeleted = true,
            expirationDate = null,
            isExpired = null,
            expiresIn = null
        )

        /**
         * Server nulls become fixed defaults: media becomes an empty list, price becomes 0.0, the
         * call flags become false and the duration becomes empty. A missing seenAt or
         * expirationDate becomes LocalDateTime.MIN, so expirationDate is never null on this path.
         * createdAt is read as local time in the device zone, so 12:00 in a UTC+2 zone is stored
         * as the epoch millis of 10:00 UTC. Reactions are mapped relative to myUserId.
         */
        fun fromMessageResponse(
            model: MessageResponse,
            myUserId: String,
            partnerSlug: String
        ): Message {
            return Message(
                messageId = model.uId,
                partnerSlug = partnerSlug,
                canDelete = model.canDelete,
                createdAt = model.createdAt.date.atZone(ZoneId.systemDefault())
                    .toInstant().toEpochMilli(),
                hasImages = model.hasImages,
                media = model.media ?: emptyList(),
                hasVideo = model.hasVideo,
                hasAudio = model.hasAudio,
                hasGif = model.hasGif,
                hasTips = model.hasTips,
                tipsValue = model.tipsValue,
                tipsGrossValue = model.tipsGrossValue,
                own = model.own,
                message = model.message.trim(),
                originalMessage = model.originalMessage?.trim(),
                isLcm = model.isLcm,
                price = model.price ?: 0.0,
                isLocked = model.isLocked,
                seenAt = (model.seenAt?.date ?: LocalDateTime.MIN),
                isMissedCall = model.isMissedCall ?: false,
                isVideoCall = model.isVideoCall ?: false,
                videoCallDuration = model.videoCallDetails?.duration ?: "",
                hasAddons = model.hasAddons,
                addons = model.addons,
                user = model.user,
                messageRequestId = model.messageRequestId,
                messageReactions = model.messageReactions?.map { it.toResult(myUserId) },
                parentMessage = model.parentMessage?.let {
                    // A deleted parent is not converted at all; only its deleted flag survives
                    // through the sentinel, which is also the only parent field hasSameContent
                    // checks. Non-deleted parents recurse to any depth the response nests.
                    if (it.isDeleted == true) DELETED_MESSAGE
                    else fromMessageResponse(it, myUserId, partnerSlug)
                },
                isDeleted = model.isDeleted,
                expirationDate = model.expirationDate ?: LocalDateTime.MIN,
                isExpired = model.isExpired
            )
        }

        /**
         * Builds a placeholder with createdAt set to now, own and isLocked true, seenAt MIN and an
         * empty-named user. The has-flags come from the exact lowercase type strings "image",
         * "video", "audio" and "gif". hasAddons stays false even though an addons object carrying
         * the selected tags is attached, so isAddonsMessage is false for these placeholders.
         */
        fun getMockedMessage(
            messageId: String,
            partnerSlug: String,
            message: String,
            isLcm: Boolean,
            price: Double?,
            messageMedias: List<NewSelectedBundleMedia>,
            selectedTagsReleaseForms: List<SelectedTagsAndReleaseFormsModel>? = null,
            parentMessageReply: SelectedMessageToReplyModel? = null,
            expirationDate: LocalDateTime? = null
        ) = Message(
            messageId = messageId,
            partnerSlug = partnerSlug,
            canDelete = false,
            createdAt = Date().time,
            hasImages = messageMedias.any { it.mediaType == "image" },
            media = messageMedias.map {
                // Custom cover first, then the cover value, then the asset itself
                val coverUrl = it.customCoverUrl ?: it.coverValue ?: it.assetUrl
                // The media lock is copied into isLcm too, and a single resolved cover URL fills
                // the image, video and gif covers alike.
                MessageMediaResponse(
                    asset = it.assetUrl,
                    isLocked = it.isMediaLocked,
                    isLcm = it.isMediaLocked,
                    mediaType = it.mediaType,
                    index = it.index,
                    duration = it.mediaDuration,
                    imageCover = coverUrl,
                    videoPoster = coverUrl,
                    gifCoverUrl = coverUrl,
                    canDownload = it.allowDownload,
                    audioCover = if (coverUrl != null) {
                        // An audio cover is only made when some cover URL resolved; the small and
                        // medium sizes then share that one URL.
                        AudioCoverResponse(
                            smallUrl = coverUrl,
                            mediumUrl = coverUrl
                        )
                    } else null,
                )
            },
            hasVideo = messageMedias.any { it.mediaType == "video" },
            hasAudio = messageMedias.any { it.mediaType == "audio" },
            hasGif = messageMedias.any { it.mediaType == "gif" },
            hasTips = false,
            tipsValue = 0.0,
            tipsGrossValue = 0.0,
            own = true,
            message = message,
            isLcm = isLcm,
            price = price ?: 0.0,
            isLocked = true,
            seenAt = LocalDateTime.MIN,
            isMissedCall = false,
            isVideoCall = false,
            videoCallDuration = "",
            hasAddons = false,
            addons = MessageAddonsResponse(
                addonsType = null,
                expireAt = null,
                discountPercent = null,
                recurrent = null,
                renew = null,
                discount = null,
                expired = null,
                subscribed = null,
                addonsData = null,
                addonsStory = null,
                addonsCrawl = null,
                tagsReleaseForms = selectedTagsReleaseForms?.map {
                    // Only type "creator" becomes a creator tag; every other type, including null,
                    // is treated as a release form.
                    if (it.type == "creator") it.toAddonsCreatorTag() else it.toAddonsReleaseForm()
                }
            ),
            user = User.createEmptyUserWithName(""),
            isSeen = false,
            showDayHeader = false,
            isMockedMessage = true,
            messageRequestId = null,
            messageReactions = null,
            parentMessage = parentMessageReply?.let {
                // The quoted parent is rebuilt from the reply selection. Its media list is kept,
                // but its image, video, audio and gif flags are all false whatever that media
                // holds. hasAddons is true exactly when addonsType is present, and isDeleted is
                // carried over.
                Message(
                    messageId = it.messageId,
                    partnerSlug = partnerSlug,
                    canDelete = false,
                    createdAt = it.createdAt,
                    hasImages = false,
                    media = it.messageMedia,
                    hasVideo = false,
                    hasAudio = false,
                    hasGif = false,
                    hasTips = it.hasTips,
                    tipsValue = it.tipsValue,
                    tipsGrossValue = it.tipsGrossValue,
                    own = it.own,
                    message = it.textMessage,
                    originalMessage = null,
                    isLcm = false,
                    price = 0.0,
                    isLocked = false,
                    seenAt = LocalDateTime.MIN,
                    isMissedCall = it.isMissedCall,
                    isVideoCall = it.isVideoCall,
                    videoCallDuration = it.videoCallDuration,
                    hasAddons = it.addonsType != null,
                    addons = MessageAddonsResponse.toEmptyAddonResponse(it.addonsType),
                    user = it.user,
                    messageRequestId = null,
                    messageReactions = null,
                    isDeleted = it.isDeleted
                )
            },
            expirationDate = expirationDate
        )
    }

    /**
     * Replaces the data class equality: two messages with the same messageId are equal even if
     * their text, media or flags differ. Sets and map keys therefore keep only one of them.
     */
    override fun equals(other: Any?) = if (other is Message) {
        other.messageId == this.messageId
    } else {
        false
    }

    /**
     * Hashes messageId alone, which matches equals, so equal messages always share a hash.
     */
    override fun hashCode() = messageId.hashCode()

    /**
     * Check if the values are same or not
     */
    fun hasSameContent(newItem: Message?): Boolean = newItem?.let {
        // A null asset maps to "" so that positions line up when assets are compared index by
        // index.
        val oldAssets = this.media?.map { media -> media.asset ?: "" }
        val newAssets = newItem.media?.map { media -> media.asset ?: "" }
        // The size check runs before the fold, so newAssets[index] is always in range, and a null
        // list on one side only passes when the other side is null or empty. The fold's null
        // result means this side has no media, which counts as a match. messageId, tipsValue,
        // isVideoCall, videoCallDuration, isDeleted, messageRequestId and isMockedMessage are not
        // compared, and of the parent only isDeleted is checked.
        this.partnerSlug == newItem.partnerSlug &&
        this.canDelete == newItem.canDelete &&
        this.createdAt == newItem.createdAt &&
        this.hasImages == newItem.hasImages &&
        (oldAssets?.size ?: 0) == (newAssets?.size ?: 0) &&
        (oldAssets?.foldIndexed(true) { index, isSame, oldValue ->
            val newValue = newAssets?.get(index) ?: ""

            // The query part of a URL is ignored only when the old asset has one. For example,
            // "a.jpg?sig=1" and "a.jpg?sig=2" match, but old "a.jpg" against new "a.jpg?sig=2" is
            // compared whole and fails.
            isSame && if (oldValue.contains("?")) {
                // Get the string until the specified character
                val old = oldValue.substring(0, oldValue.indexOf("?"))
                // The new value is cut at its own first "?", so the two cut points can differ in
                // position.
                val new = if (newValue.contains("?")) {
                    newValue.substring(0, newValue.indexOf("?"))
                } else newValue

                old == new
            } else {
                oldValue == newValue
            }
        } ?: true) &&
        this.hasVideo == newItem.hasVideo &&
        this.hasAudio == newItem.hasAudio &&
        this.hasGif == newItem.hasGif &&
        this.hasTips == newItem.hasTips &&
        this.own == newItem.own &&
        this.message == newItem.message &&
        this.originalMessage == newItem.originalMessage &&
        this.isLcm == newItem.isLcm &&
        this.price == newItem.price &&
        this.isLocked == newItem.isLocked &&
        this.isMissedCall == newItem.isMissedCall &&
        this.seenAt == newItem.seenAt &&
        this.user == newItem.user &&
        this.isSeen == newItem.isSeen &&
        this.showDayHeader == newItem.showDayHeader &&
        this.showTime == newItem.showTime &&
        this.hasAddons == newItem.hasAddons &&
        this.addons == newItem.addons &&
        this.messageReactions == newItem.messageReactions &&
        this.parentMessage?.isDeleted == (newItem.parentMessage?.isDeleted) &&
        this.expirationDate == newItem.expirationDate &&
        this.isExpired == newItem.isExpired &&
        this.expiresIn == newItem.expiresIn
    } ?: false

    /**
     * Editing needs an own message with non-empty text that is not a pure addons message;
     * media-only messages with no text fail the text check.
     */
    fun canEditTextMessage() = own && !message.isNullOrEmpty() && isAddonsMessage().not()

    /**
     * Only messages from the other party can be reported.
     */
    fun canReportMessage() = own.not()

    /**
     * True only when addons are the sole content: any image, audio, gif, tips or video flag makes
     * it false.
     */
    fun isAddonsMessage() = hasImages.not() && hasAudio.not() &&
            hasGif.not() && hasTips.not() && hasVideo.not() && hasAddons

    /**
     * True only for video with no other flagged content; mixed media such as video plus images
     * fails.
     */
    fun isVideoMessage() = hasImages.not() && hasAudio.not() &&
            hasGif.not() && hasTips.not() && hasAddons.not() && hasVideo

    /**
     * True only for tips with no media or addons flagged alongside.
     */
    fun isTipsMessage() = hasImages.not() && hasAudio.not() &&
            hasGif.not() && hasTips && hasAddons.not() && hasVideo.not()
}
