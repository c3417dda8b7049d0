package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.postlib.model.DownloadableAudioMeta
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject

/**
 * Field-by-field mapping into the view model. Null hashtags become an empty list, so readers of
 * PostResult never see null there. A missing audio object stays null; a present one goes through
 * its own toResult.
 */
fun PostModel.toResult(): PostResult {
    return PostResult(
        id = id,
        isAudio = isAudio,
        postAudioObject = audioObject?.toResult(),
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
 * The nested downloadable audio meta is converted only when present, so null passes through as
 * null.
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
 * Copies duration, format and size unchanged.
 */
fun DownloadableAudioMeta.toResult(): DownloadableAudioMetaResult {
    return DownloadableAudioMetaResult(
        duration = duration,
        format = format,
        size = size
    )
}
