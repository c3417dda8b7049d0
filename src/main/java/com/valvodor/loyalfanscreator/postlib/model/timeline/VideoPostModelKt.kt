/*
 * Converts a VideoPostModel, whose fields are mostly nullable, into the positional PostModel
 * constructor, and its nested video object into PostVideo. Missing booleans become false, strings
 * empty and counts zero.
 */
package com.valvodor.loyalfanscreator.postlib.model.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostVideo

import java.time.LocalDateTime

/**
 * A missing createdAt or updatedAt falls back to the current time at conversion. oldPrice and
 * price use as?, giving null unless the value is already a Double.
 */
fun VideoPostModel.toPostModel() =
    PostModel(
        uid.orEmpty(),
        audio ?: false,
        null,
        blocked ?: false,
        false,
        canComment ?: false,
        canLike ?: false,
        canReact ?: false,
        canBuy ?: false,
        canDelete ?: false,
        canEdit ?: false,
        canReport ?: false,
        canSee ?: false,
        canTip ?: false,
        false,
        content.orEmpty(),
        null,
        createdAt ?: LocalDateTimeModel(
            LocalDateTime.now()
        ),
        updatedAt ?: LocalDateTimeModel(
            LocalDateTime.now()
        ),
        null,
        discountPercent ?: 0,
        null,
        isBought ?: false,
        false,
        oldPrice as? Double,
        owner,
        price as? Double,
        privacy ?: PostPrivacy(),
        shortUrl.orEmpty(),
        slug,
        title.orEmpty(),
        reacted,
        reactions,
        comments,
        null,
        totalTips ?: 0.0,
        originalContent.orEmpty(),
        null,
        false,
        video ?: false,
        null,
        null,
        null,
        null,
        photo ?: false,
        gif ?: false,
        isLive ?: false,
        beenLive ?: false,
        false,
        false,
        videoObject?.toPostVideo(),
        null,
        null,
        null,
        null,
        null
    )

/**
 * Duration and views default to 0 and text fields to empty strings, while videoUrl, videoTrailer
 * and poster pass through unchanged and may stay null.
 */
fun VideoPostModel.VideoObject.toPostVideo() =
    PostVideo(
        uid.orEmpty(),
        duration ?: 0,
        mime.orEmpty(),
        views ?: 0,
        previewOption.orEmpty(),
        orientation.orEmpty(),
        videoUrl,
        videoTrailer,
        poster
    )
