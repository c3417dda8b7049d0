package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.AudioCoverResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse

/**
 * Drops allowDownload, bundleFile, bundleCover and existingBundleFile. A null isLocked becomes
 * false.
 */
fun NewBundleMediaBody.toMessageMediaResponse(): MessageMediaResponse{
    // cover repeats assetUrl. audio_cover is never null, and a missing audioCover gives empty
    // strings.
    return MessageMediaResponse(
        asset = assetUrl,
        isLocked = isLocked ?: false,
        isLcm = isLcm,
        media_type = mediaType,
        index = index,
        duration = duration,
        image_cover = imageCoverUrl,
        video_cover = videoCover,
        cover = assetUrl,
        audio_cover = AudioCoverResponse(
            small = audioCover?.small ?: "",
            original = audioCover?.original ?: ""
        ),
        gif_cover = gifCover
    )
}
