/*
 * Converts one selected bundle item into the request body sent for it. Base fields come from the
 * lock flag and media type. Then either the existing server media is attached, or a new file body
 * is built from the upload's type and value. A branch on the media type copies the asset URL and
 * adds covers. For existing video or audio, it also rewrites the poster or audio cover on the
 * attached response object.
 */
@file:JvmName("NewSelectedBundleMediaKt")

package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.AudioCoverResponse

/**
 * The index argument becomes the body's index, not media.index, so the caller decides the
 * position.
 */
fun toNewBundleMediaBody(index: Int, media: NewSelectedBundleMedia): NewBundleMediaBody {
    val newBundlePayload = NewBundleMediaBody(
        index = index,
        isLcm = media.isMediaLocked,
        isLocked = media.isMediaLocked,
        assetUrl = null,
        mediaType = media.mediaType,
        allowDownload = if (media.isMediaLocked) {
            // Download permission is only sent for locked media; an unlocked item with
            // allowDownload true still sends null.
            media.allowDownload
        } else null
    )

    // Existing media is attached by reference, so clearing its scheduled-message id and any later
    // poster or cover edits change the caller's response object as well.
    media.existingMedia?.let { existing->
        existing.editScheduledMessageId = null
        newBundlePayload.existingBundleFile = existing
    } ?: run {
        // Without existing media, both fileType and fileValue must be set, or the non-null
        // assertions throw a NullPointerException.
        newBundlePayload.bundleFile =
            NewBundleFileBody(
                type = media.fileType!!,
                value = media.fileValue!!
            )

    }

    // Local copies so the nullable mutable properties can be smart cast
    val coverType = media.coverType
    val coverValue = media.coverValue
    val customCoverUrl = media.customCoverUrl

    // Any other media type leaves assetUrl null and adds no cover fields.
    when (media.mediaType) {
        "image" -> {
            newBundlePayload.assetUrl = media.assetUrl
            newBundlePayload.imageCoverUrl = media.assetUrl
        }

        "video" -> {
            newBundlePayload.assetUrl = media.assetUrl
            // A video cover is only attached when both cover type and value are present; otherwise
            // the cover fields stay unset.
            if (coverType == null || coverValue == null) {}
            else {
                val newCoverFile = NewBundleFileBody(
                    type=coverType,
                    value = coverValue
                )
                newBundlePayload.bundleCover = newCoverFile
                newBundlePayload.videoCover = coverValue

                // For existing video, the response's poster is overwritten with the new cover
                // value.
                newBundlePayload.existingBundleFile?.let { video->
                    video.videoPoster = coverValue
                }
            }
        }
        "audio" -> {
            newBundlePayload.assetUrl = media.assetUrl
            if (coverType != null && coverValue != null) {
                val newCoverFile = NewBundleFileBody(type = coverType, value = coverValue)
                newBundlePayload.bundleCover = newCoverFile
            }
            if (customCoverUrl != null) {
                newBundlePayload.audioCover =
                    NewBundleCover(
                        original = customCoverUrl,
                        small = customCoverUrl,
                    )

            }
            // Duration is only copied for audio; other types never get one here.
            media.mediaDuration?.let {
                newBundlePayload.duration = it
            }

            // For existing audio, the cover is always reset: it is set to the custom URL at both
            // sizes, or cleared to null when none was chosen.
            newBundlePayload.existingBundleFile?.let { audio->
                if (customCoverUrl != null) {
                    audio.audioCover = AudioCoverResponse(
                        smallUrl = customCoverUrl,
                        mediumUrl = customCoverUrl,
                    )
                } else {
                    audio.audioCover = null
                }
            }
        }

        "gif" -> {
            newBundlePayload.assetUrl = media.assetUrl
            // A GIF uses its own asset URL as its cover.
            newBundlePayload.gifCover = media.assetUrl
        }
    }


    return newBundlePayload
}
