/*
 * Holds the reply to an upload request: a success flag, an HTTP status code and two optional
 * media-cloud files under the keys file and found. Gson fills them from JSON, and Android can
 * parcel them. Unlike the other replies, either file may be null, and the null defaults let Kotlin
 * callers leave them out.
 */
package com.valvodor.loyalfanscreator.data.model.response.mediacloud

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.google.gson.annotations.SerializedName

/**
 * Response model for uploading a file to the media cloud.
 */
data class UploadMediaOnMediaCloudResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("file") val file: MediaCloudFile? = null,
    @SerializedName("found") val found: MediaCloudFile? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        // writeParcelable accepts null and records it, so an absent file or found comes back as
        // null after a round trip.
        parcel.writeParcelable(file, flags)
        parcel.writeParcelable(found, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadMediaOnMediaCloudResponse> {
        override fun createFromParcel(parcel: Parcel): UploadMediaOnMediaCloudResponse {
            // These reads use no !!, because readParcelable returns null wherever null was
            // written, which matches the nullable fields.
            return UploadMediaOnMediaCloudResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readParcelable(UploadMediaOnMediaCloudResponse::class.java.classLoader),
                parcel.readParcelable(UploadMediaOnMediaCloudResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UploadMediaOnMediaCloudResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadMediaOnMediaCloudResponse> = Creator()
    }
}
