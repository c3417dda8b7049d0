/*
 * Validates a media selection and emits a single success result whose shape depends on mode. Mode
 * 0 reads media cloud files, mode 1 reads device Uris, and both fold the items into one
 * MediaSelectedData. Any other mode maps each Uri to its own MediaItemResult. Every path applies
 * the same per-type size limits in MB (image 15, video 10240, audio 100, gif 30). The folding
 * paths also allow only one media type, up to 50 images, or one video, audio or gif, and keep a
 * single warning resource id.
 */
package unnamed

import android.content.Intent
import android.net.Uri

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.DisplayableSelectedMedia
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

import java.io.IOException

/**
 * items is untyped and is cast per item according to mode; resolver supplies the media type, size,
 * duration and the Uri read grant.
 */
class MediaSelectionMapper(
    val items: List<Any>,
    val resolver: MediaTypeResolver,
    val mode: Int
) :
    SingleObservableOnSubscribe<Any> {

    /**
     * Each call ends in one onSuccess unless a cast or a null media type throws first, which
     * aborts the whole batch.
     */
    @Throws(IOException::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (mode) {
            // Files picked from the media cloud
            0 -> {
                // An empty pick returns no list with no_valid_media_selected, so the caller gets a
                // message without running the fold.
                if (items.isEmpty()) {
                    emitter.onSuccess(
                        MediaSelectedData(
                            null,
                            EMPTY_MEDIA_TYPE,
                            R.string.no_valid_media_selected
                        )
                    )
                } else {
                    emitter.onSuccess(processS3Items(items))
                }
            }

            // Uris picked on the device
            1 -> {
                if (items.isEmpty()) {
                    emitter.onSuccess(
                        MediaSelectedData(
                            null,
                            EMPTY_MEDIA_TYPE,
                            R.string.no_valid_media_selected
                        )
                    )
                } else {
                    emitter.onSuccess(processLocalItems(resolver, items))
                }
            }

            else -> {
                // Unlike modes 0 and 1, an empty pick here yields a one-item list whose
                // placeholder has message id 0, so no warning reaches the caller.
                if (items.isEmpty()) {
                    emitter.onSuccess(listOf(emptyFeedEntity()))
                } else {
                    // The success value here is a list of MediaItemResult rather than a
                    // MediaSelectedData, so callers must know which mode they asked for.
                    emitter.onSuccess(processBasicItems(resolver, items))
                }
            }
        }
    }

    /**
     * Placeholder for a missing or rejected item: EMPTY_MEDIA_TYPE, Uri.EMPTY and message id 0.
     */
    private fun emptyFeedEntity() =
        MediaItemResult(EMPTY_MEDIA_TYPE, Uri.EMPTY, 0)

    /**
     * Maps each Uri to exactly one result in input order. There is no type mixing check and no
     * count cap, and a rejected item stays in the list as a placeholder carrying its message id.
     */
    private fun processBasicItems(
        zx: MediaTypeResolver,
        items: List<Any>
    ): MutableList<MediaItemResult> {

        val result = mutableListOf<MediaItemResult>()
        items.forEach { item ->
            val uri = item as Uri
            zx.resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val fileHelper = zx.mimeResolver
            zx.resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null media type throws NullPointerException and ends the whole batch, not just
            // this item.
            val mediaType = zx.getMediaType(uri)!!

            // The limits are inclusive and in MB as reported by getFileSizeMb: a 15 MB image is
            // kept, anything reported above 15 becomes a placeholder with file_too_big_message. A
            // type string outside the four tags gives no_valid_media_selected.
            val entity = when (mediaType) {
                IMAGE_TAG ->
                    if (fileHelper.getFileSizeMb((uri)) <= 15) {
                        MediaItemResult(IMAGE_TAG, uri, 0)
                    } else {
                        MediaItemResult(EMPTY_MEDIA_TYPE, Uri.EMPTY, R.string.file_too_big_message)
                    }

                VIDEO_TAG ->
                    if (fileHelper.getFileSizeMb((uri)) <= 10240) {
                        MediaItemResult(VIDEO_TAG, uri, 0)
                    } else {
                        MediaItemResult(EMPTY_MEDIA_TYPE, Uri.EMPTY, R.string.file_too_big_message)
                    }

                AUDIO_TAG ->
                    if (fileHelper.getFileSizeMb((uri)) <= 100) {
                        MediaItemResult(AUDIO_TAG, uri, 0)
                    } else {
                        MediaItemResult(EMPTY_MEDIA_TYPE, Uri.EMPTY, R.string.file_too_big_message)
                    }

                GIF_TAG ->
                    if (fileHelper.getFileSizeMb((uri)) <= 30) {
                        MediaItemResult(GIF_TAG, uri, 0)
                    } else {
                        MediaItemResult(EMPTY_MEDIA_TYPE, Uri.EMPTY, R.string.file_too_big_message)
                    }
                else -> MediaItemResult(
                    EMPTY_MEDIA_TYPE,
                    Uri.EMPTY,
                    R.string.no_valid_media_selected
                )
            }
            result += entity
        }
        return result
    }

    /**
     * Folds device Uris into one selection. Example: [valid image A, valid video B, image C over
     * 15 MB] gives [A], type image, warning only_one_file_type_validation_text. B has a different
     * type, and C's entity has type EMPTY_MEDIA_TYPE, which also differs from image once image is
     * fixed.
     */
    private fun processLocalItems(
        zx: MediaTypeResolver,
        items: List<Any>
    ): MediaSelectedData {

        // Overwritten on each rejection, so only the last reason survives; 0 means nothing was
        // rejected.
        var warningMessage = 0
        // Stays EMPTY_MEDIA_TYPE until an item passes validation.
        var lastEntityType = EMPTY_MEDIA_TYPE

        val itemsData: List<DisplayableSelectedMedia> = items
            .fold(mutableListOf()) { result: MutableList<DisplayableSelectedMedia>, item: Any ->

                val uri = item as Uri
                // The grant is taken for every item, including ones rejected afterwards, and
                // before getEntityFromLocalItem reads the type, size and duration.
                zx.resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The entity holds a list of at most one item, or null with a reason when the item
                // is rejected.
                val entity = getEntityFromLocalItem(zx, uri)

                // The first valid file fixes the type; files of another type are rejected
                if (lastEntityType == EMPTY_MEDIA_TYPE || lastEntityType == entity.mediaSelectedType) {
                    // While no type is fixed, an invalid item leaves the type at EMPTY_MEDIA_TYPE,
                    // so a later valid item can still fix it.
                    lastEntityType = entity.mediaSelectedType
                    when (lastEntityType) {

                        IMAGE_TAG -> {
                            // The check runs before adding, so at most 50 images are kept. Item 51
                            // and later only set the warning, and return@fold passes the unchanged
                            // accumulator on while the fold continues.
                            if (result.size >= 50) {
                                warningMessage = R.string.images_count_limit_message
                                return@fold result
                            }
                            // Takes the entity's single item. Because the type is image here, the
                            // list is non-null.
                            entity.mediaSelectedList?.lastOrNull()?.let { result += it }
                        }

                        VIDEO_TAG -> {
                            // The entity already carries the fractional duration in seconds
                            // (2500 ms gives 2.5).
                            // The type is already fixed to video, so a non-empty result means a
                            // video was already taken.
                            if (result.isEmpty()) {
                                entity.mediaSelectedList?.lastOrNull()?.let { result += it }
                            } else {
                                warningMessage = R.string.only_one_file_validation_text
                            }
                        }

                        AUDIO_TAG -> {
                            if (result.isEmpty()) {
                                // Builds the same plain item the entity's list holds; further
                                // audio files only set the warning.
                                result += DisplayableSelectedMedia(uri)
                            } else {
                                warningMessage = R.string.only_one_file_validation_text
                            }
                        }

                        GIF_TAG -> {
                            if (result.isEmpty()) {
                                // Same single-file rule as audio.
                                result += DisplayableSelectedMedia(uri)
                            } else {
                                warningMessage = R.string.only_one_file_validation_text
                            }
                        }

                        // Reached only while no type is fixed, and copies the entity's own reason
                        // (too big or not valid).
                        EMPTY_MEDIA_TYPE -> warningMessage = entity.warningMessageResId
                    }
                } else {
                    // The entity is discarded and no other state changes.
                    warningMessage = R.string.only_one_file_type_validation_text
                }
                result
            }

        // When nothing was kept, the type falls back to EMPTY_MEDIA_TYPE. The last warning is
        // still passed on so the caller can show why.
        return if (itemsData.isNotEmpty()) {
            MediaSelectedData(itemsData, lastEntityType, warningMessageResId = warningMessage)
        } else {
            MediaSelectedData(null, EMPTY_MEDIA_TYPE, warningMessageResId = warningMessage)
        }
    }

    /**
     * Validates one Uri on its own and returns at most one item tagged with its type, or no list
     * with file_too_big_message or no_valid_media_selected.
     */
    private fun getEntityFromLocalItem(
        zx: MediaTypeResolver,
        uri: Uri
    ): MediaSelectedData {
        val fileHelper = zx.mimeResolver
        // Same null-type rule as processBasicItems: a null type throws instead of being rejected.
        return when (zx.getMediaType(uri)!!) {

            IMAGE_TAG -> {
                // The limits match processBasicItems, so both device paths accept the same files.
                if (fileHelper.getFileSizeMb(uri) <= 15) {
                    val list: List<DisplayableSelectedMedia>? = listOf(DisplayableSelectedMedia(uri))
                    MediaSelectedData(list, IMAGE_TAG, 0)
                } else {
                    MediaSelectedData(null, EMPTY_MEDIA_TYPE, R.string.file_too_big_message)
                }
            }

            VIDEO_TAG -> {
                if (fileHelper.getFileSizeMb(uri) <= 10240) {
                    // The division runs in Float and is then widened, so the Double carries only
                    // Float precision.
                    val duration = (zx.durationResolver.getDurationMillis(uri) / 1000.0f).toDouble()
                    val list: List<DisplayableSelectedMedia>? = listOf(
                        DisplayableSelectedMedia(uri, duration = duration)
                    )
                    MediaSelectedData(list, VIDEO_TAG, 0)
                } else {
                    MediaSelectedData(null, EMPTY_MEDIA_TYPE, R.string.file_too_big_message)
                }
            }

            AUDIO_TAG -> {
                if (fileHelper.getFileSizeMb(uri) <= 100) {
                    val list: List<DisplayableSelectedMedia>? = listOf(DisplayableSelectedMedia(uri))
                    MediaSelectedData(list, AUDIO_TAG, 0)
                } else {
                    MediaSelectedData(null, EMPTY_MEDIA_TYPE, R.string.file_too_big_message)
                }
            }

            GIF_TAG -> {
                if (fileHelper.getFileSizeMb(uri) <= 30) {
                    val list: List<DisplayableSelectedMedia>? = listOf(DisplayableSelectedMedia(uri))
                    MediaSelectedData(list, GIF_TAG, 0)
                } else {
                    MediaSelectedData(null, EMPTY_MEDIA_TYPE, R.string.file_too_big_message)
                }
            }

            else -> MediaSelectedData(
                null,
                EMPTY_MEDIA_TYPE,
                R.string.no_valid_media_selected
            )
        }
    }

    /**
     * Applies the same fold rules as processLocalItems to media cloud files. It takes no grant and
     * calls no resolver; type and size come from the file's own fields.
     */
    private fun processS3Items(items: List<Any>): MediaSelectedData {

        var warningMessage = 0
        var lastEntityType = EMPTY_MEDIA_TYPE

        val itemsData: List<DisplayableSelectedMedia> = items
            .fold(mutableListOf()) { result: MutableList<DisplayableSelectedMedia>, item: Any ->

                val file = item as MediaCloudFile
                // fileType may be null; getEntityFromS3Item turns that into
                // no_valid_media_selected.
                val mediaType = file.fileType

                // The entity decides validity and type; for video, audio and gif the kept item is
                // rebuilt from the file below.
                val entity = getEntityFromS3Item(mediaType, file)

                // The first valid file fixes the type; files of another type are rejected
                if (lastEntityType == EMPTY_MEDIA_TYPE || lastEntityType == entity.mediaSelectedType) {
                    lastEntityType = entity.mediaSelectedType
                    when (lastEntityType) {

                        IMAGE_TAG -> {
                            // The same 50-image cap as the device path, checked before adding.
                            if (result.size >= 50) {
                                warningMessage = R.string.images_count_limit_message
                                return@fold result
                            }
                            entity.mediaSelectedList?.lastOrNull()?.let { result += it }
                        }

                        VIDEO_TAG -> {
                            if (result.isEmpty()) {
                                // Built from the file itself, with isS3 and mediaId keeping the
                                // cloud identity. The duration is null when the file has none.
                                result += DisplayableSelectedMedia(
                                    Uri.parse(file.file), true, 100,
                                    duration = file.duration?.toDouble(), isS3 = true, mediaId = file.id
                                )
                            } else {
                                warningMessage = R.string.only_one_file_validation_text
                            }
                        }

                        AUDIO_TAG -> {
                            if (result.isEmpty()) {
                                // The same single-file rule as video, without a duration.
                                result += DisplayableSelectedMedia(
                                    Uri.parse(file.file), true, 100, isS3 = true, mediaId = file.id
                                )
                            } else {
                                warningMessage = R.string.only_one_file_validation_text
                            }
                        }

                        GIF_TAG -> {
                            if (result.isEmpty()) {
                                result += DisplayableSelectedMedia(
                                    Uri.parse(file.file), true, 100, isS3 = true, mediaId = file.id
                                )
                            } else {
                                warningMessage = R.string.only_one_file_validation_text
                            }

                        }
                        // As on the device path, reached only before a type is fixed.
                        EMPTY_MEDIA_TYPE -> warningMessage = entity.warningMessageResId
                    }
                } else {
                    // A type mismatch; the entity is dropped.
                    warningMessage = R.string.only_one_file_type_validation_text
                }
                result
            }

        // Same fallback as processLocalItems: an empty result gives no list and EMPTY_MEDIA_TYPE,
        // with the last warning kept.
        return if (itemsData.isNotEmpty()) {
            MediaSelectedData(itemsData, lastEntityType, warningMessageResId = warningMessage)
        } else {
            MediaSelectedData(null, EMPTY_MEDIA_TYPE, warningMessageResId = warningMessage)
        }
    }

    /**
     * Checks type and size from the file's metadata and returns a one-item list, or no list with a
     * reason.
     */
    private fun getEntityFromS3Item(
        mediaType: String?,
        file: MediaCloudFile
    ): MediaSelectedData {
        return if (mediaType != null) {
            when (mediaType) {

                IMAGE_TAG -> {

                    // Bytes become whole MB by integer division, which rounds down: 16,252,928
                    // bytes (15.5 MB) gives 15 and passes. A null fileSize counts as 0, so a file
                    // with no size always passes.
                    val size = if (file.fileSize != null) {
                        val fileSize = file.fileSize
                        (fileSize ?: 0L) / (1024 * 1024)
                    } else 0L
                    if (size <= 15) {
                        val list: List<DisplayableSelectedMedia>? = listOf(
                            DisplayableSelectedMedia(
                                Uri.parse(file.file), true, 100, isS3 = true, mediaId = file.id
                            )
                        )
                        MediaSelectedData(list, IMAGE_TAG, 0)
                    } else {
                        MediaSelectedData(
                            null,
                            EMPTY_MEDIA_TYPE,
                            R.string.file_too_big_message
                        )

                    }
                }

                VIDEO_TAG -> {
                    val size = if (file.fileSize != null) {
                        val fileSize = file.fileSize
                        (fileSize ?: 0L) / (1024 * 1024)
                    } else 0L
                    // Same inclusive comparison on truncated MB as for images.
                    if (size <= 10240) {
                        val list: List<DisplayableSelectedMedia>? = listOf(
                            DisplayableSelectedMedia(
                                Uri.parse(file.file), true, 100,
                                duration = file.duration?.toDouble(), isS3 = true, mediaId = file.id
                            )
                        )
                        MediaSelectedData(list, VIDEO_TAG, 0)
                    } else {
                        MediaSelectedData(
                            null,
                            EMPTY_MEDIA_TYPE,
                            R.string.file_too_big_message
                        )

                    }

                }

                AUDIO_TAG -> {
                    val size = if (file.fileSize != null) {
                        val fileSize = file.fileSize
                        (fileSize ?: 0L) / (1024 * 1024)
                    } else 0L
                    // Same truncation as above; 100 MB is still accepted.
                    if (size <= 100) {
                        val list: List<DisplayableSelectedMedia>? = listOf(
                            DisplayableSelectedMedia(
                                Uri.parse(file.file), true, 100, isS3 = true, mediaId = file.id
                            )
                        )
                        MediaSelectedData(list, AUDIO_TAG, 0)
                    } else {
                        MediaSelectedData(
                            null,
                            EMPTY_MEDIA_TYPE,
                            R.string.file_too_big_message
                        )

                    }
                }

                GIF_TAG -> {
                    val size = if (file.fileSize != null) {
                        val fileSize = file.fileSize
                        (fileSize ?: 0L) / (1024 * 1024)
                    } else 0L
                    // Same truncation; 30 MB is still accepted.
                    if (size <= 30) {
                        val list: List<DisplayableSelectedMedia>? = listOf(
                            DisplayableSelectedMedia(
                                Uri.parse(file.file), true, 100, isS3 = true, mediaId = file.id
                            )
                        )
                        MediaSelectedData(list, GIF_TAG, 0)
                    } else {
                        MediaSelectedData(
                            null,
                            EMPTY_MEDIA_TYPE,
                            R.string.file_too_big_message
                        )

                    }
                }

                else -> MediaSelectedData(
                    null,
                    EMPTY_MEDIA_TYPE,
                    R.string.no_valid_media_selected
                )
            }
        } else {

            // A null fileType is rejected in the same way as an unknown one.
            MediaSelectedData(
                null,
                EMPTY_MEDIA_TYPE,
                R.string.no_valid_media_selected
            )
        }
    }

    /**
     * Matched by exact, case-sensitive string equality against getMediaType results and fileType;
     * EMPTY_MEDIA_TYPE marks a rejected or absent selection.
     */
    private companion object {
        const val IMAGE_TAG = "image"
        const val VIDEO_TAG = "video"
        const val AUDIO_TAG = "audio"
        const val GIF_TAG = "gif"
        const val EMPTY_MEDIA_TYPE = "empty_media_type"
    }

}
