/*
 * Carries one media item of a new bundle, with Gson mapping each property to its JSON key, and
 * lets it cross Android component boundaries as a Parcelable. The hand-written Creator rebuilds
 * the item by reading values in exactly the order writeToParcel writes them, so the two methods
 * must change together.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.google.gson.annotations.SerializedName

data class NewBundleMediaBody(
    @SerializedName("index")
    val index : Int,
    @SerializedName("isLcm")
    val isLcm : Boolean,
    @SerializedName("isLocked")
    val isLocked : Boolean?,
    @SerializedName("media_type")
    val mediaType : String,
    @SerializedName("allow_download")
    val allowDownload : Boolean?,
    @SerializedName("file")
    var bundleFile : NewBundleFileBody? = null,
    @SerializedName("asset")
    var assetUrl : String? = null,
    @SerializedName("image_cover")
    var imageCoverUrl : String? = null,
    @SerializedName("gif_cover")
    var gifCover : String? = null,
    @SerializedName("audio_cover")
    var audioCover : NewBundleCover? = null,
    @SerializedName("video_cover")
    var videoCover : String? = null,
    @SerializedName("cover")
    var bundleCover : NewBundleFileBody? = null,

    @SerializedName("duration")
    var duration : Double? = null,

    @SerializedName("existing_file")
    var existingBundleFile : MessageMediaResponse? = null
) : Parcelable {
    companion object {
        /**
         * Exposed as a static Java field, because the Android framework looks up CREATOR
         * reflectively on Parcelable classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewBundleMediaBody> = Creator()
    }

    class Creator : Parcelable.Creator<NewBundleMediaBody> {
        override fun createFromParcel(source: Parcel): NewBundleMediaBody {
            return NewBundleMediaBody(
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else (source.readInt() != 0),
                source.readString()!!,
                if (source.readInt() == 0) null else (source.readInt() != 0),
                if (source.readInt() == 0) null else parcelableCreator<NewBundleFileBody>().createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<NewBundleCover>().createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<NewBundleFileBody>().createFromParcel(source),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readParcelable(NewBundleMediaBody::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<NewBundleMediaBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(index)
        writeInt((if (isLcm) 1 else 0))
        if (isLocked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isLocked) 1 else 0))
        }
        writeString(mediaType)
        if (allowDownload == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (allowDownload) 1 else 0))
        }
        // let gives a local copy of the mutable property, so the null check can smart-cast it
        // before its writeToParcel is called.
        bundleFile.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // writeString records null by itself, so plain string fields need no presence flag, and
        // readString returns null for them.
        writeString(assetUrl)
        writeString(imageCoverUrl)
        writeString(gifCover)
        audioCover.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        writeString(videoCover)
        bundleCover.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        duration.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        writeParcelable(
            existingBundleFile,
            flags
        )
    }


}
