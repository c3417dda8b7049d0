/*
 * Converts post-library post models into the timeline view's PostResult type. PostModel.toResult
 * passes nearly every field through to PostResult unchanged. The nested audio data is the
 * exception: it is converted step by step, with PostModelObject.toResult handling the audio object
 * and, inside it, DownloadableAudioMeta.toResult handling the downloadable metadata. No state is
 * shared between the functions, so they can be called in any order and on any thread.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate
import com.valvodor.loyalfanscreator.postlib.model.PostFundraising
import com.valvodor.loyalfanscreator.postlib.model.PostGif
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.postlib.model.PostPoll
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.PostVideo
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.userlib.model.User

import java.time.LocalDateTime
import com.valvodor.loyalfanscreator.postlib.model.DownloadableAudioMeta
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject

/**
 * Immutable view model for a single timeline post. Most fields have neutral defaults, so a
 * PostResult can be built from only an owner. The owner parameter has no default and must always
 * be supplied, although it may be null. createdAt, updatedAt and discountExpireAt default to the
 * current time at the moment of construction, not to null. As a result, two instances built with
 * defaults at different moments can carry different timestamps.
 */
data class PostResult(
    val id: String = "",
    val isAudio: Boolean = false,
    val audioObject: PostModelObjectResult? = null,
    val blocked: Boolean = false,
    val bookmarked: Boolean = false,
    val canComment: Boolean = false,
    val canLike: Boolean = false,
    val canReact: Boolean = false,
    val canBuy: Boolean = false,
    val canDelete: Boolean = false,
    val canEdit: Boolean = false,
    val canReport: Boolean = false,
    val canSee: Boolean = false,
    val canTip: Boolean = false,
    val canPool: Boolean = false,
    val content: String = "",
    val cleanContent: String? = null,
    val createdAt: LocalDateTimeModel = LocalDateTimeModel(LocalDateTime.now()),
    val updatedAt: LocalDateTimeModel = LocalDateTimeModel(LocalDateTime.now()),
    val discountExpireAt: LocalDateTimeModel? = LocalDateTimeModel(LocalDateTime.now()),
    val discountPercent: Int = 0,
    val hashtags: List<String> = listOf(),
    val isBought: Boolean = false,
    val isNew: Boolean = false,
    val oldPrice: Double? = null,
    val owner: User?,
    val postPrice: Double? = null,
    val privacy: PostPrivacy = PostPrivacy(),
    val shortUrl: String = "",
    val slug: String? = null,
    val title: String = "",
    val reacted: String? = null,
    val reactions: PostReaction? = null,
    val comments: PostComments? = null,
    val tweet: String? = null,
    val totalTips: Double = 0.0,
    val originalContent: String = "",
    val shortContent: String? = null,
    val pinned: Boolean = false,
    val isVideo: Boolean = false,
    val crawlData: CrawlData? = null,
    val poll: PostPoll? = null,
    val fundraising: PostFundraising? = null,
    val timelinePhotos: PostPhotos? = null,
    val isPhoto: Boolean = false,
    val isGif: Boolean = false,
    val isLive: Boolean = false,
    val beenLive: Boolean = false,
    val birthday: Boolean = false,
    val acceptSubscriptions: Boolean = false,
    val videoObject: PostVideo? = null,
    val gifObject: PostGif? = null,
    val isDownloadable: Boolean? = null,
    val labels: List<PostCellLabelModel>? = null,
    val tagsReleaseForms: List<AddonsTagReleaseForm>? = null,
    val postExpiring: PostExpirationDate? = null
)

/**
 * Builds a PostResult by naming every argument, so none of the PostResult defaults take effect,
 * including the current-time timestamps. hashtags is the only field given a fallback: a null list
 * becomes an empty list, while an existing list such as ["art"] is passed as it is. audioObject is
 * converted only when it is present, so a null audio object stays null rather than becoming an
 * empty result. Every other value, including nullable ones like discountExpireAt, is handed over
 * unchanged, so a null in the model stays null in the result.
 */
fun PostModel.toResult(): PostResult {
    return PostResult(
        id = id,
        isAudio = isAudio,
        audioObject = audioObject?.toResult(),
        blocked = blocked,
        bookmarked = bookmarked,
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
        cleanContent = cleanContent,
        createdAt = createdAt,
        updatedAt = updatedAt,
        discountExpireAt = discountExpireAt,
        discountPercent = discountPercent,
        hashtags = hashtags ?: listOf(),
        isBought = isBought,
        isNew = isNew,
        oldPrice = oldPrice,
        owner = owner,
        postPrice = postPrice,
        privacy = privacy,
        shortUrl = shortUrl,
        slug = slug,
        title = title,
        reacted = reacted,
        reactions = reactions,
        comments = comments,
        tweet = tweet,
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
        isDownloadable = isDownloadable,
        labels = labels,
        tagsReleaseForms = tagsReleaseForms,
        postExpiring = postExpiring
    )
}

/**
 * Maps the audio object field by field into PostModelObjectResult, the type that
 * PostResult.audioObject holds. The nested downloadableAudioMeta goes through a safe call, so a
 * missing metadata object yields null rather than a default instance. The URLs, cover, preview,
 * colour, durations and mime type are passed through without any conversion.
 */
fun PostModelObject.toResult(): PostModelObjectResult {
    return PostModelObjectResult(
        id = id,
        url = url,
        audioPreview = audioPreview,
        audioCover = audioCover,
        coverColor = coverColor,
        downloadableAudioMeta = downloadableAudioMeta?.toResult(),
        duration = duration,
        mimeType = mimeType,
        previewDuration = previewDuration
    )
}

/**
 * Deepest step of the audio conversion. It copies duration, format and size one to one into
 * DownloadableAudioMetaResult, applying no unit change and no null handling of its own.
 */
fun DownloadableAudioMeta.toResult(): DownloadableAudioMetaResult {
    return DownloadableAudioMetaResult(
        duration = duration,
        format = format,
        size = size
    )
}
