@file:JvmName("NewSelectedBundleMediaKt")

package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.AudioCoverResponse

/**
 * The index argument is used as given; media.index is not read here.
 */
fun toNewBundleMediaBody(index: Int, media: NewSelectedBundleMedia): NewBundleMediaBody {
    val newBundlePayload = NewBundleMediaBody(
        index = index,
        isMediaLocked = media.isMediaLocked,
        assetUrl = null,
        media_type = media.mediaType,
        isAllowDownload = if (media.isMediaLocked) {
            // Download permission is sent only for locked media; unlocked media sends null.
            media.allowDownload
        } else null
    )

    // Existing media is reattached with its edit scheduled message id cleared. Otherwise a new
    // file body is built, and a null fileType or fileValue throws NullPointerException.
    media.existingMedia?.let { existing->
        existing.setEditScheduledMessageId(null)
        newBundlePayload.setExistingBundleFile(existing)
    } ?: run {
        newBundlePayload.setBundleFile(
            NewBundleFileBody(
                type = media.fileType!!,
                url = media.fileValue!!
            )
        )
    }

    // Local copies so the nullable mutable properties can be smart cast
    val coverType = media.coverType
    val coverValue = media.coverValue
    val customCoverUrl = media.customCoverUrl

    // An unrecognised mediaType sets no asset URL or cover, leaving only the base fields and the
    // file.
    when (media.mediaType) {
        "image" -> {
            newBundlePayload.setAssetUrl(media.assetUrl)
            newBundlePayload.imageCoverUrl = media.assetUrl
        }

        "video" -> {
            newBundlePayload.setAssetUrl(media.assetUrl)
            // A video cover is applied only when both coverType and coverValue are set; either one
            // missing means no cover.
            if (coverType == null || coverValue == null) {}
            else {
                val newCoverFile = NewBundleFileBody(
                    type=coverType,
                    url = coverValue
                )
                newBundlePayload.setBundleCover(newCoverFile)
                newBundlePayload.setVideoCover(coverValue)

                // Existing videos also get their poster replaced with the new cover value.
                newBundlePayload.getExistingBundleFile()?.let { video->
                    video.setVideoPoster(coverValue)
                }
            }
        }
        "audio" -> {
            newBundlePayload.setAssetUrl(media.assetUrl)
            if (coverType != null && coverValue != null) {
                val newCoverFile = NewBundleFileBody(type = coverType, url = coverValue)
                newBundlePayload.setBundleCover(newCoverFile)
            }
            if (customCoverUrl != null) {
                newBundlePayload.setAudioCover(
                    NewBundleCover(
                        url = customCoverUrl,
                        type = customCoverUrl,
                    )
                )
            }
            media.mediaDuration?.let {
                newBundlePayload.setDuration(it)
            }

            // The existing audio's cover follows customCoverUrl, so an unset custom cover clears
            // any previous one.
            newBundlePayload.getExistingBundleFile()?.let { audio->
                if (customCoverUrl != null) {
                    audio.audioCover = AudioCoverResponse(
                        url = customCoverUrl,
                        type = customCoverUrl,
                    )
                } else {
                    audio.audioCover = null
                }
            }
        }

        "gif" -> {
            newBundlePayload.setAssetUrl(media.assetUrl)
            newBundlePayload.setGifCover(media.assetUrl)
        }
    }


    return newBundlePayload
}
