/*
 * Holds the reply to a rename request: a success flag, an HTTP status code and the renamed file.
 * Gson builds it from the SerializedName keys, and Android can parcel it. The file travels as a
 * nested Parcelable, so MediaCloudFile must itself implement Parcelable.
 */
package com.valvodor.loyalfanscreator.data.model.response.mediacloud

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.google.gson.annotations.SerializedName

/**
 * Response model for renaming a file on the media cloud.
 */
data class RenameMediaCloudFileResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("file") val file: MediaCloudFile
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        parcel.writeParcelable(file, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RenameMediaCloudFileResponse> {
        override fun createFromParcel(parcel: Parcel): RenameMediaCloudFileResponse {
            // This response class's class loader is used to find the nested file's class; if the
            // parcel held null for the file, the !! throws.
            return RenameMediaCloudFileResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readParcelable(RenameMediaCloudFileResponse::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<RenameMediaCloudFileResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenameMediaCloudFileResponse> = Creator()
    }
}
