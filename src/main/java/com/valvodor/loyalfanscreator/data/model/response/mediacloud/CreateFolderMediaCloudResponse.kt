/*
 * Holds the reply to a folder-creation request: a success flag, an HTTP status code and the new
 * folder. Gson fills it from the SerializedName keys, and Android can pass it between components
 * as a Parcelable. Writing and reading follow one fixed order (success, httpCode, folder), so a
 * new field must go at the same spot in both methods.
 */
package com.valvodor.loyalfanscreator.data.model.response.mediacloud

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.google.gson.annotations.SerializedName

/**
 * Response model for creating a folder on the media cloud.
 */
data class CreateFolderMediaCloudResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("folder") val folder: MediaCloudFile
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        parcel.writeParcelable(folder, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CreateFolderMediaCloudResponse> {
        override fun createFromParcel(parcel: Parcel): CreateFolderMediaCloudResponse {
            // The !! throws a NullPointerException if the parcel held null for the folder, rather
            // than passing null into a non-null field.
            return CreateFolderMediaCloudResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readParcelable(CreateFolderMediaCloudResponse::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CreateFolderMediaCloudResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up when rebuilding
         * the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateFolderMediaCloudResponse> = Creator()
    }
}
