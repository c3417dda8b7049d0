/*
 * Carries one day's scheduled events as a Gson-mapped response and converts scheduled event
 * objects into the models other screens use. The response writes itself to a Parcel by hand in a
 * fixed order: success, httpCode, the event count, each event, then pagination. CREATOR reads the
 * fields back in that same order, so a change to one side must be mirrored on the other. The
 * extension functions map post events to audio-store, timeline and image-store models, and map
 * message events to a Message or a MessageDisplayableItem, filling fields the event lacks with
 * fixed defaults.
 */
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
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        // Size first, then each item written inline
        parcel.writeInt(eventsData.size)
        for (item in eventsData) {
            // Each event writes its fields straight into this parcel with no per-item marker, so
            // reading depends on ScheduledEventsData consuming exactly what it wrote.
            item.writeToParcel(parcel, flags)
        }
        // Pagination comes after every event, so the reader must consume all size events before it
        // can reach pagination.
        pagination.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GetScheduledEventsPerDayResponse> {
        override fun createFromParcel(parcel: Parcel): GetScheduledEventsPerDayResponse {
            val success = parcel.readInt() != 0
            val httpCode = parcel.readInt()
            // This count sets how many events the loop reads, and 0 yields an empty list. For
            // example, if 3 was written, three items are read and pagination starts right after
            // the third.
            val size = parcel.readInt()
            val eventsData = ArrayList<ScheduledEventsData>(size)
            for (i in 0 until size) {
                eventsData.add(ScheduledEventsData.CREATOR.createFromParcel(parcel))
            }
            val pagination = Pagination.CREATOR.createFromParcel(parcel)
            return GetScheduledEventsPerDayResponse(success, httpCode, eventsData, pagination)
        }

        /**
         * Parcelable.Creator needs this to build typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<GetScheduledEventsPerDayResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Requires audioObject, its id and postPrice to be non-null, because !! throws
 * NullPointerException on any of them. Fields the event has no value for, such as cleanContent,
 * reactions, comments, totalTips and reacted, are set to null, and isDownloadable feeds
 * downloadable.
 */
fun PostEventObject.toAudioStoreModel(): AudioStoreModel {
    // createdAt is rebuilt as a new LocalDateTimeModel from its date, timezoneType and timezone. A
    // null tagsReleaseForms becomes an empty list, and each form is otherwise mapped through
    // AddonsFormMapper.toTagModel.
    return AudioStoreModel(
        id = id, audioObject = audioObject!!.let {
            // Copies the audio object field by field into a new PostModelObject, with the sixth
            // parameter passed positionally as null between the named coverColor and duration.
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
        content = content, originalContent = originalContent, cleanContent = null, hashtags = hashtags,
        createdAt = LocalDateTimeModel(
            date = createdAt.date,
            timezoneType = createdAt.timezoneType,
            timezone = createdAt.timezone
        ), downloadable = isDownloadable, isNew = isNew,
        audioPrice = postPrice!!, title = title, slug = slug, user = owner, reactions = null, comments = null,
        totalTips = null, reacted = null,
        shortUrl = shortUrl, tagsReleaseForms = tagsReleaseForms?.map { AddonsFormMapper.toTagModel(it) }.orEmpty()
    )
}

/**
 * Keys the timeline post by eventId rather than the event's own id, for both the DisplayablePost
 * and its PostModel. createdAt is replaced by scheduledDate, so the post is dated to its scheduled
 * time, while updatedAt keeps the event's value. Every other PostModel field is copied unchanged.
 */
fun PostEventObject.toDisplayablePost(eventId: String, scheduledDate: LocalDateTimeModel, tagsReleaseFormsVisible: Boolean = false): DisplayablePost {
    return DisplayablePost(
        id = eventId,
        timeline = PostModel(
            id = eventId,
            isAudio = isAudio,
            audioObject = audioObject,
            blocked = blocked,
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
            createdAt = scheduledDate,
            updatedAt = updatedAt,
            hashtags = hashtags,
            isBought = isBought,
            owner = owner,
            postPrice = postPrice,
            privacy = privacy,
            shortUrl = shortUrl,
            slug = slug,
            title = title,
            reacted = reacted,
            reactions = reactions,
            totalTips = totalTips,
            originalContent = originalContent,
            shortContent = shortContent,
            pinned = pinned,
            isVideo = isVideo,
            crawlData = crawlData,
            poll = poll,
            fundraising = fundraising,
            timelinePhotos = timelinePhotos,
            isPhoto = isPhoto,
            isGif = isGif,
            isLive = isLive,
            beenLive = beenLive,
            birthday = birthday,
            acceptSubscriptions = acceptSubscriptions,
            videoObject = videoObject,
            gifObject = gifObject,
            labels = labels,
            tagsReleaseForms = tagsReleaseForms,
            postExpiring = postExpiring
        ),
        tagsReleaseFormsVisible = tagsReleaseFormsVisible
    )
}

/**
 * Keys the image-store item by the event's own id. imageBundleCover supplies both image and cover,
 * photos stays null when timelinePhotos is null, and the owner is reduced to uid, name, slug and
 * profilePhoto.
 */
fun PostEventObject.toImageStoreItem(): ImageStoreItem {
    return ImageStoreItem(
        uid = id,
        title = title,
        content = content,
        image = imageBundleCover,
        cover = imageBundleCover,
        photos = timelinePhotos?.toImageStorePhotos(),
        hashtags = hashtags,
        owner = ImageStoreOwner(
            uid = owner.uid,
            name = owner.name,
            slug = owner.slug,
            profilePhoto = owner.profilePhoto
        ),
        tagsReleaseForms = tagsReleaseForms,
        scheduledAt = scheduledAt,
        canEdit = canEdit,
        canDelete = canDelete
    )
}

/**
 * Builds a local, unseen placeholder for a scheduled message, using eventId as both messageId and
 * partnerSlug. createdAt reads scheduledAt as wall-clock time in the device's default zone. For
 * example, 12:00 on a device set to UTC+2 becomes the epoch millis of 10:00 UTC. Changing the
 * device zone moves the instant. Media flags are false when medias is null. A null isLcm makes the
 * message neither locked nor buyable, and a null price becomes 0.0.
 */
fun MessageEventObject.toMessage(user: User, eventId: String): Message {
    // Each media flag scans medias separately for an exact mediaType string. For example, a list
    // with one image and one gif sets hasImages and hasGif while hasVideo and hasAudio stay false.
    // The message is marked own, is not deletable, has zero tips and no addons, and its text fills
    // both message and originalMessage. The zone comes from the default Calendar time zone id.
    return Message(
        messageId = eventId,
        partnerSlug = eventId,
        canDelete = false,
        createdAt = scheduledAt.atZone(ZoneId.of(Calendar.getInstance().timeZone.id))?.toInstant()?.toEpochMilli()!!,
        hasImages = messageInformation.medias?.any { it.mediaType == "image" } == true,
        media = messageInformation.medias,
        hasVideo = messageInformation.medias?.any { it.mediaType == "video" } == true,
        hasAudio = messageInformation.medias?.any { it.mediaType == "audio" } == true,
        hasGif = messageInformation.medias?.any { it.mediaType == "gif" } == true,
        hasTips = false,
        tipsValue = 0.0,
        tipsGrossValue = 0.0,
        own = true,
        message = messageInformation.message,
        originalMessage = messageInformation.message,
        isLcm = messageInformation.isLcm == true,
        price = messageInformation.price ?: 0.0,
        isLocked = messageInformation.isLcm == true,
        seenAt = scheduledAt,
        isMissedCall = false,
        isVideoCall = false,
        videoCallDuration = "",
        hasAddons = false,
        addons = null,
        user = user
    )
}

/**
 * Uses the same field mapping as toMessage, with three differences. Only the outer item carries
 * eventId as itemId, and the inner partnerSlug is empty. The addons object carries only
 * tagsReleaseForms, with every other field null. isExpired starts false whatever expirationDate
 * holds.
 */
fun MessageEventObject.toMessageDisplayableItem(user: User, eventId: String): MessageDisplayableItem {
    // The inner Message also copies expirationDate. It passes eleven positional nulls before the
    // named tagsReleaseForms, which comes from the receiver itself rather than from
    // messageInformation. hasAddons stays false while the addons object is set.
    return MessageDisplayableItem(
        itemId = eventId,
        message = Message(
            messageId = eventId,
            partnerSlug = "",
            canDelete = false,
            createdAt = scheduledAt.atZone(ZoneId.of(Calendar.getInstance().timeZone.id))?.toInstant()?.toEpochMilli()!!,
            hasImages = messageInformation.medias?.any { it.mediaType == "image" } == true,
            media = messageInformation.medias,
            hasVideo = messageInformation.medias?.any { it.mediaType == "video" } == true,
            hasAudio = messageInformation.medias?.any { it.mediaType == "audio" } == true,
            hasGif = messageInformation.medias?.any { it.mediaType == "gif" } == true,
            hasTips = false,
            tipsValue = 0.0,
            tipsGrossValue = 0.0,
            own = true,
            message = messageInformation.message,
            originalMessage = messageInformation.message,
            isLcm = messageInformation.isLcm == true,
            price = messageInformation.price ?: 0.0,
            isLocked = messageInformation.isLcm == true,
            seenAt = scheduledAt,
            isMissedCall = false,
            isVideoCall = false,
            videoCallDuration = "",
            hasAddons = false,
            expirationDate = messageInformation.expirationDate,
            isExpired = false,
            user = user,
            addons = MessageAddonsResponse(
                null, null, null, null, null, null, null, null, null, null, null,
                tagsReleaseForms = tagsReleaseForms
            )
        )
    )
}
