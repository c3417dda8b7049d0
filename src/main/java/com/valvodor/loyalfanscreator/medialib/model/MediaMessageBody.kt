/*
 * Gson-mapped message body with four nullable string fields. It also implements Parcelable by
 * hand, so Android can pass it through a Parcel. writeToParcel writes the fields in declaration
 * order, and CREATOR reads them back in that same order.
 */
package com.valvodor.loyalfanscreator.medialib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaMessageBody(
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("file_ext") val fileExtension: String? = null,
    @SerializedName("audio_mime") val audioMimeType: String? = null,
    @SerializedName("fs_file_uid") val mediaCloudFileId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileExtension)
        parcel.writeString(audioMimeType)
        parcel.writeString(mediaCloudFileId)
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaMessageBody> {
        override fun createFromParcel(parcel: Parcel): MediaMessageBody {
            // Parcel values have no names, so these reads must follow writeToParcel's order
            // exactly, or values would land in the wrong fields.
            return MediaMessageBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaMessageBody?> {
            return arrayOfNulls(size)
        }
    }

}
