/*
 * Holds one media item of a conversation message, filled from JSON by Gson through the
 * SerializedName keys, and passes it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order and CREATOR.createFromParcel reads them back in that same
 * order, so both must change together. Booleans are stored as 0 or 1 ints; each nullable number or
 * nested object gets an int flag, 0 for absent or 1 for present, with the value following only
 * when present.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageMediaResponse(

    @SerializedName("asset") val asset: String? = "",

    @SerializedName("is_locked") val isLocked: Boolean = false,

    @SerializedName("is_lcm") val isLcm: Boolean = false,

    @SerializedName("media_type") val mediaType: String,

    @SerializedName("index") val index: Int = 0,

    @SerializedName("duration") val duration: Double? = null,

    @SerializedName("image_cover") val imageCover: String? = "",

    @SerializedName("video_cover") var videoPoster: String? = "",

    @SerializedName("video_original") val videoOriginal: String? = "",

    @SerializedName("video_trailer") val videoTrailer: String? = "",

    @SerializedName("gif_cover") val gifCoverUrl: String? = "",

    @SerializedName("allow_download") val canDownload: Boolean = false,

    @SerializedName("audio_cover") var audioCover: AudioCoverResponse? = null,

    @SerializedName("etag") val mediaETag: String? = null,

    @SerializedName("fs_file_id") val fsFileId: Int? = null,

    @SerializedName("size") val fileSize: Long? = null,

    @SerializedName("media_info") val mediaInfo: MessageMediaInfo? = null,

    @SerializedName("edit_scheduled_message_uid")
    var editScheduledMessageId: String? = null

) : Parcelable {
    /**
     * No file descriptors are written directly here, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(asset)
        writeInt(if (isLocked) 1 else 0)
        writeInt(if (isLcm) 1 else 0)
        writeString(mediaType)
        writeInt(index)
        // A null duration writes a single 0, while 12.5 writes 1 and then 12.5; the reader checks
        // the flag before reading any double.
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(duration)
        }
        writeString(imageCover)
        writeString(videoPoster)
        writeString(videoOriginal)
        writeString(videoTrailer)
        writeString(gifCoverUrl)
        writeInt(if (canDownload) 1 else 0)
        // audioCover is a var, so the call below still needs a safe call after this null check.
        if (audioCover == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its fields inline with no type tag, so the reader must call
            // AudioCoverResponse.CREATOR at this exact position.
            audioCover?.writeToParcel(dest, flags)
        }
        writeString(mediaETag)
        if (fsFileId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fsFileId)
        }
        if (fileSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(fileSize)
        }
        if (mediaInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mediaInfo.writeToParcel(dest, flags)
        }
        // Written last, and read last in createFromParcel.
        writeString(editScheduledMessageId)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageMediaResponse> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Kotlin evaluates named arguments in the order they are written, so the order of
                // this list is the read order and must match writeToParcel field by field. A null
                // mediaType read from the parcel throws at the !! check.
                MessageMediaResponse(
                    asset = readString(),
                    isLocked = readInt() != 0,
                    isLcm = readInt() != 0,
                    mediaType = readString()!!,
                    index = readInt(),
                    duration = if (readInt() != 0) readDouble() else null,
                    imageCover = readString(),
                    videoPoster = readString(),
                    videoOriginal = readString(),
                    videoTrailer = readString(),
                    gifCoverUrl = readString(),
                    canDownload = readInt() != 0,
                    audioCover = if (readInt() != 0) AudioCoverResponse.CREATOR.createFromParcel(this) else null,
                    mediaETag = readString(),
                    fsFileId = if (readInt() != 0) readInt() else null,
                    fileSize = if (readInt() != 0) readLong() else null,
                    mediaInfo = if (readInt() != 0) MessageMediaInfo.CREATOR.createFromParcel(this) else null,
                    editScheduledMessageId = readString()
                )
            }

            // Used when Android unparcels arrays of this type; the slots start as null.
            override fun newArray(size: Int): Array<MessageMediaResponse?> {
                return arrayOfNulls(size)
            }
        }

    }
}
