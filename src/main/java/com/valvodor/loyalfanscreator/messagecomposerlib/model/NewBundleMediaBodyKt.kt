/*
 * Converts a bundle media body into a MessageMediaResponse, copying the shared fields and
 * defaulting a null isLocked to false.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.AudioCoverResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse

/**
 * allowDownload, bundleFile, bundleCover and existingBundleFile are not passed to the response.
 */
fun NewBundleMediaBody.toMessageMediaResponse(): MessageMediaResponse{
    // audioCover is never null, and a missing audioCover gives empty strings.
    return MessageMediaResponse(
        asset = assetUrl,
        isLocked = isLocked ?: false,
        isLcm = isLcm,
        mediaType = mediaType,
        index = index,
        duration = duration,
        imageCover = imageCoverUrl,
        videoPoster = videoCover,
        audioCover = AudioCoverResponse(
            smallUrl = audioCover?.small ?: "",
            mediumUrl = audioCover?.original ?: ""
        ),
        gifCoverUrl = gifCover
    )
}
