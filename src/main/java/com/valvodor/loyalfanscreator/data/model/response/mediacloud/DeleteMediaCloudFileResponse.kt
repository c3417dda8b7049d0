/*
 * Holds the reply to a delete request on the media cloud: a success flag, an HTTP status code and
 * a message. Gson fills it from the SerializedName keys, and Android can send it between
 * components as a Parcelable.
 */
package com.valvodor.loyalfanscreator.data.model.response.mediacloud

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Response model for deleting a file on the media cloud.
 */
data class DeleteMediaCloudFileResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("message") val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false, because createFromParcel
        // reads any nonzero value back as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeleteMediaCloudFileResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteMediaCloudFileResponse {
            return DeleteMediaCloudFileResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeleteMediaCloudFileResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteMediaCloudFileResponse> = Creator()
    }
}
