/*
 * Holds the reply to a move request on the media cloud (a success flag, an HTTP status code and a
 * message) and lets Android parcel it. createFromParcel must read the three values in the order
 * writeToParcel writes them, or they land in the wrong fields.
 */
package com.valvodor.loyalfanscreator.data.model.response.mediacloud

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Response model for moving a file on the media cloud.
 */
data class MoveMediaCloudFileResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("message") val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MoveMediaCloudFileResponse> {
        override fun createFromParcel(parcel: Parcel): MoveMediaCloudFileResponse {
            // The !! turns a null message read from the parcel into a NullPointerException instead
            // of a null in a non-null field.
            return MoveMediaCloudFileResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MoveMediaCloudFileResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveMediaCloudFileResponse> = Creator()
    }
}
