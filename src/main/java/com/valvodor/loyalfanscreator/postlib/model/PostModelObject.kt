/*
 * Holds one audio post item as parsed by Gson from the JSON keys in the annotations, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the nested Creator must
 * handle fields in the same order, because a Parcel keeps no field names. A nullable nested meta
 * object is preceded by a presence flag. The required strings id, url and mimeType are read back
 * with !!, so a null found in their slot throws.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostModelObject(
    @SerializedName("uid")val id: String,
    @SerializedName("audio_url")val url: String,
    @SerializedName("audio_preview")val audioPreview: String? = null,
    @SerializedName("audio_cover")val audioCover: String? = null,
    @SerializedName("cover_color")val coverColor: String? = null,
    @SerializedName("downloadable_audio_meta")val downloadableAudioMeta: DownloadableAudioMeta? = null,
    @SerializedName("duration")val duration: Int,
    @SerializedName("mime")val mimeType: String,
    @SerializedName("preview_duration")val previewDuration: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(audioPreview)
        parcel.writeString(audioCover)
        parcel.writeString(coverColor)
        // The flag tells the reader whether the meta object's data follows: 0 means absent and 1
        // means present. createFromParcel reads this int first.
        if (downloadableAudioMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            downloadableAudioMeta.writeToParcel(parcel, flags)
        }
        parcel.writeInt(duration)
        parcel.writeString(mimeType)
        parcel.writeString(previewDuration)
    }

    class Creator : Parcelable.Creator<PostModelObject> {
        override fun createFromParcel(parcel: Parcel): PostModelObject {
            // Kotlin evaluates named arguments in source order, so the reads match the order
            // writeToParcel used. Moving any one read shifts every later field.
            return PostModelObject(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                audioPreview = parcel.readString(),
                audioCover = parcel.readString(),
                coverColor = parcel.readString(),
                downloadableAudioMeta = if (parcel.readInt() == 0) null else DownloadableAudioMeta.CREATOR.createFromParcel(
                    parcel
                ),
                duration = parcel.readInt(),
                mimeType = parcel.readString()!!,
                previewDuration = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostModelObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostModelObject> = Creator()
    }
}
