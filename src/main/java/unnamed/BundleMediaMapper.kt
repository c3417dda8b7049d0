/*
 * Turns one selected bundle item into a NewBundleMediaBody at a given order. Media already on the
 * server is attached as is and tagged with the scheduled message id. New media gets a file body
 * from its type and value, plus asset and cover urls for images and gifs. A second pass then adds
 * the audio or video extras, which apply to both new and existing media.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationmedialib.response.AudioCoverResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleCover
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleFileBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewSelectedBundleMedia

class BundleMediaMapper(val messageApi: MessageApi) {
    companion object {
        fun buildBundleMedia(
            order: Int,
            media: NewSelectedBundleMedia,
            scheduledMessageId: String?
        ): NewBundleMediaBody {
            // allowDownload is sent only for locked media. For unlocked media it is null, whatever
            // the selection holds.
            val newBundleMediaBody = NewBundleMediaBody(
                order,
                media.isMediaLocked,
                null,
                media.mediaType,
                if (media.isMediaLocked) {
                    media.allowDownload
                } else {
                    null
                }
            )

            if (media.existingMedia != null) {
                val existingMedia = media.existingMedia!!
                // This writes the scheduled message id onto the selection's own existing media
                // object, the same one attached below. The caller's selection therefore sees the
                // change too.
                existingMedia.editScheduledMessageId = scheduledMessageId
                newBundleMediaBody.existingBundleFile = existingMedia
            } else {
                // New media must carry fileType and fileValue, because the !! throws a
                // NullPointerException when either is missing.
                newBundleMediaBody.bundleFile = NewBundleFileBody(
                    media.fileType!!,
                    media.fileValue!!
                )

                // For new images the asset url doubles as the image cover, and for gifs it doubles
                // as the gif cover. Other types get no asset url in this step.
                when (media.mediaType) {
                    "image" -> {
                        newBundleMediaBody.assetUrl = media.assetUrl
                        newBundleMediaBody.imageCoverUrl = media.assetUrl
                    }

                    "gif" -> {
                        newBundleMediaBody.assetUrl = media.assetUrl
                        newBundleMediaBody.gifCover = media.assetUrl
                    }
                }
            }

            when (media.mediaType) {
                "audio" -> {
                    // A bundle cover file needs both coverType and coverValue. A custom cover url
                    // fills both fields of the audio cover.
                    if (media.coverType != null && media.coverValue != null) {
                        newBundleMediaBody.bundleCover = NewBundleFileBody(
                            media.coverType!!,
                            media.coverValue!!
                        )
                    }
                    if (media.customCoverUrl != null) {
                        newBundleMediaBody.audioCover = NewBundleCover(
                            media.customCoverUrl!!,
                            media.customCoverUrl!!
                        )
                    }
                    if (media.mediaDuration != null) {
                        newBundleMediaBody.duration = media.mediaDuration!!.toDouble()
                    }

                    // For existing audio, the attached file's cover is replaced with the custom
                    // url or set to null. Dropping the custom cover therefore clears the old one.
                    newBundleMediaBody.run {
                        existingBundleFile?.run {
                            if (media.customCoverUrl != null) {
                                audioCover = AudioCoverResponse(
                                    media.customCoverUrl!!,
                                    media.customCoverUrl!!
                                )
                            } else {
                                audioCover = null
                            }
                        }
                    }
                }

                "video" -> {
                    // For video, assetUrl is set for existing media too. With a cover, the
                    // existing file's poster becomes the cover value.
                    newBundleMediaBody.assetUrl = media.assetUrl
                    if (media.coverType != null && media.coverValue != null) {
                        newBundleMediaBody.bundleCover = NewBundleFileBody(
                            media.coverType!!,
                            media.coverValue!!
                        )
                        newBundleMediaBody.videoCover = media.coverValue!!

                        newBundleMediaBody.run {
                            existingBundleFile?.run {
                                videoPoster = media.coverValue
                            }
                        }
                    }
                }
            }

            return newBundleMediaBody
        }
    }
}
