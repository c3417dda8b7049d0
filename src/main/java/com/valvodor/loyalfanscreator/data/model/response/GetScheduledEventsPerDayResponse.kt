package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valvodor.loyalfanscreator.audiostorelib.model.AudioStoreModel
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreItem
import com.valvodor.loyalfanscreator.imagestorelib.model.response.ImageStoreOwner
import com.valvodor.loyalfanscreator.imagestorelib.model.response.toImageStorePhotos
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject
import com.valvodor.loyalfanscreator.userlib.model.User
import java.time.ZoneId
import java.util.Calendar
import unnamed.AddonsFormMapper
import unnamed.MessageDisplayableItem

data class GetScheduledEventsPerDayResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("data")
    val eventsData: List<ScheduledEventsData>,
    @SerializedName("pagination")
    val pagination: Pagination
) : Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, so change both
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        // Size first, then each item written inline
        parcel.writeInt(eventsData.size)
        for (item in eventsData) {
            item.writeToParcel(parcel, flags)
        }
        pagination.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GetScheduledEventsPerDayResponse> {
        override fun createFromParcel(parcel: Parcel): GetScheduledEventsPerDayResponse {
            val success = parcel.readInt() != 0
            val httpCode = parcel.readInt()
            // The count is read first. For example, 3 means three items follow before the
            // pagination.
            val size = parcel.readInt()
            val eventsData = ArrayList<ScheduledEventsData>(size)
            for (i in 0 until size) {
                eventsData.add(ScheduledEventsData.CREATOR.createFromParcel(parcel))
            }
            val pagination = Pagination.CREATOR.createFromParcel(parcel)
            return GetScheduledEventsPerDayResponse(success, httpCode, eventsData, pagination)
        }

        override fun newArray(size: Int): Array<GetScheduledEventsPerDayResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Throws NullPointerException when audioObject, its id or postPrice is null, so call it only when
 * all three are set. The unnamed null arguments fill positional parameters left empty for audio
 * store items.
 */
fun PostEventObject.toAudioStoreModel(): AudioStoreModel {
    return AudioStoreModel(
        id = id, audioObject = audioObject!!.let {
            PostModelObject(
                id = it.id!!,
                url = it.url,
                audioPreview = it.audioPreview,
                audioCover = it.audioCover,
                coverColor = it.coverColor,
                null,
                duration = it.duration,
                mimeType = it.mimeType,
                previewDuration = it.previewDuration
            )
        },
        content = content, originalContent = originalContent, null, hashtags = hashtags,
        createdAt = LocalDateTimeModel(
            date = createdAt.date,
            timezoneType = createdAt.timezoneType,
            timezone = createdAt.timezone
        ), isDownloadable = isDownloadable, isNew = isNew,
        price = postPrice!!, title = title, slug = slug, owner = owner, null, null, null, null,
        shortUrl = shortUrl, releaseForms = tagsReleaseForms?.map { AddonsFormMapper.toTagModel(it) }.orEmpty()
    )
}

/**
 * Both postId and the model id take eventId rather than the post's own id, and createdAt takes
 * scheduledDate instead of the post's creation time. timelineId is empty, and the post is never
 * marked as sent by the viewer or as having a pending offer.
 */
fun PostEventObject.toDisplayablePost(eventId: String, scheduledDate: LocalDateTimeModel, tagsReleaseFormsVisible: Boolean = false): DisplayablePost {
    return DisplayablePost(
        postId = eventId,
        postModel = PostModel(
            id = eventId,
            isAudio = isAudio,
            audioObject = audioObject,
            isBlocked = blocked,
            canComment = canComment,
            canLike = canLike,
            canReact = canReact,
            canBuy = canBuy,
            canDelete = canDelete,
            canEdit = canEdit,
            canReport = canReport,
            canSee = canSee,
            canTip = canTip,
            canPool = canPool,
            content = content,
            timelineId = "",
            createdAt = scheduledDate,
            updatedAt = updatedAt,
            hashtags = hashtags,
            isBoughtBundle = isBought,
            owner = owner,
            postPrice = postPrice,
            privacy = privacy,
            shortUrl = shortUrl,
            slug = slug,
            title = title,
            isReacted = reacted,
            reactions = reactions,
            tipAmount = totalTips,
            originalContent = originalContent,
            shortContent = shortContent,
            isSentByMe = false,
            isVideo = isVideo,
            crawlData = crawlData,
            poll = poll,
            fundraising = fundraising,
            timelinePhotos = timelinePhotos,
            isPhoto = isPhoto,
            isGif = isGif,
            isLive = isLive,
            hasBeenLive = beenLive,
            birthDate = birthday,
            acceptSubscriptions = acceptSubscriptions,
            videoObject = videoObject,
            gifObject = gifObject,
            labels = labels,
            addons = tagsReleaseForms,
            postExpiring = postExpiring
        ),
        tagsReleaseFormsVisible = tagsReleaseFormsVisible,
        hasPendingOffer = false
    )
}

/**
 * Both cover fields take imageBundleCover, and photos stay null when timelinePhotos is null.
 */
fun PostEventObject.toImageStoreItem(): ImageStoreItem {
    return ImageStoreItem(
        id = id,
        title = title,
        description = content,
        imageBundleCover = imageBundleCover,
        imageCover = imageBundleCover,
        photos = timelinePhotos?.toImageStorePhotos(),
        hashtags = hashtags,
        owner = ImageStoreOwner(
            uid = owner.uid,
            name = owner.name,
            slug = owner.slug,
            profilePhoto = owner.profilePhoto
        ),
        addons = tagsReleaseForms,
        scheduledAt = scheduledAt,
        canEdit = canEdit,
        canDelete = canDelete
    )
}

/**
 * Builds a local, unseen placeholder for a scheduled message, using eventId as both chatId and
 * messageId. sentAt reads scheduledAt as wall-clock time in the device's default zone. For
 * example, 12:00 on a device set to UTC+2 becomes the epoch millis of 10:00 UTC. Changing the
 * device zone moves the instant. Media flags are false when medias is null. A null isLcm makes the
 * message neither locked nor buyable, and a null price becomes 0.0.
 */
fun MessageEventObject.toMessage(user: User, eventId: String): Message {
    return Message(
        chatId = eventId,
        messageId = eventId,
        isSeen = false,
        sentAt = scheduledAt.atZone(ZoneId.of(Calendar.getInstance().timeZone.id))?.toInstant()?.toEpochMilli()!!,
        hasImage = messageInformation.medias?.any { it.mediaType == "image" } == true,
        imageAttachments = messageInformation.medias,
        hasVideo = messageInformation.medias?.any { it.mediaType == "video" } == true,
        hasAudio = messageInformation.medias?.any { it.mediaType == "audio" } == true,
        hasGif = messageInformation.medias?.any { it.mediaType == "gif" } == true,
        noMedia = false,
        mediaLatitude = 0.0,
        mediaLongitude = 0.0,
        isLocalMsg = true,
        id = messageInformation.message,
        text = messageInformation.message,
        isLockedContent = messageInformation.isLcm == true,
        messagePrice = messageInformation.price ?: 0.0,
        isBuyable = messageInformation.isLcm == true,
        createdAt = scheduledAt,
        false,
        false,
        "",
        false,
        mediaAddonsObject = null,
        sender = user
    )
}

/**
 * Uses the same field mapping as toMessage, with three differences. Only the outer item carries
 * eventId as messageId, and the inner messageId is empty. The addons object carries only
 * tagsReleaseForms, with every other field null. isExpired starts false whatever expirationDate
 * holds.
 */
fun MessageEventObject.toMessageDisplayableItem(user: User, eventId: String): MessageDisplayableItem {
    return MessageDisplayableItem(
        messageId = eventId,
        message = Message(
            chatId = eventId,
            messageId = "",
            isSeen = false,
            sentAt = scheduledAt.atZone(ZoneId.of(Calendar.getInstance().timeZone.id))?.toInstant()?.toEpochMilli()!!,
            hasImage = messageInformation.medias?.any { it.mediaType == "image" } == true,
            imageAttachments = messageInformation.medias,
            hasVideo = messageInformation.medias?.any { it.mediaType == "video" } == true,
            hasAudio = messageInformation.medias?.any { it.mediaType == "audio" } == true,
            hasGif = messageInformation.medias?.any { it.mediaType == "gif" } == true,
            noMedia = false,
            mediaLatitude = 0.0,
            mediaLongitude = 0.0,
            isLocalMsg = true,
            id = messageInformation.message,
            text = messageInformation.message,
            isLockedContent = messageInformation.isLcm == true,
            messagePrice = messageInformation.price ?: 0.0,
            isBuyable = messageInformation.isLcm == true,
            createdAt = scheduledAt,
            false,
            false,
            "",
            false,
            expiration = messageInformation.expirationDate,
            isExpired = false,
            sender = user,
            mediaAddonsObject = MessageAddonsResponse(
                null, null, null, null, null, null, null, null, null, null, null,
                tagsReleaseForms = tagsReleaseForms
            )
        ),
        viewType = 4
    )
}
