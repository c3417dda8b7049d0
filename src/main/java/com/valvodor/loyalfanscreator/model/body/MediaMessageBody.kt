/*
 * Holds optional media-message metadata that Gson maps by JSON key and Android can pass through a
 * Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package com.valvodor.loyalfanscreator.model.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaMessageBody(
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("file_ext") val fileExtension: String? = null,
    @SerializedName("audio_mime") val audioMimeType: String? = null,
    @SerializedName("fs_file_uid") val mediaCloudFileId: String? = null,
) : Parcelable {

    /**
     * Fields go out in constructor order, and writeString accepts null, so absent fields survive
     * the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(fileExtension)
        dest.writeString(audioMimeType)
        dest.writeString(mediaCloudFileId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaMessageBody> {
        /**
         * Values are read back by position, so reordering either side swaps fields without error.
         */
        override fun createFromParcel(parcel: Parcel) = MediaMessageBody(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MediaMessageBody>(size)
    }
}
