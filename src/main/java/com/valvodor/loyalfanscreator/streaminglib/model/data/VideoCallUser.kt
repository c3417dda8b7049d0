/*
 * Carries a video call user parsed from JSON by Gson and makes it Parcelable so Android can pass
 * it between components. The parcel constructor reads the strings in the same order that
 * writeToParcel writes them, and only the HD photo may be null.
 */
package com.valvodor.loyalfanscreator.streaminglib.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * VideoCallUser model data class holding a video call user's info
 */
data class VideoCallUser(
        @SerializedName("hdProfilePhoto")
        val profilePhotoHD: String?,
        @SerializedName("name")
        val userName: String,
        @SerializedName("profilePicture")
        val profilePhoto: String,
        @SerializedName("slug")
        val userSlug: String,
        @SerializedName("uid")
        val userId: String
) : Parcelable {
    // Gives the high resolution image if it exists, otherwise the standard resolution image
    val profilePictureUrl: String
        get() = profilePhotoHD ?: profilePhoto

    /**
     * A null in any field except profilePhotoHD makes !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            profilePhotoHD = parcel.readString(),
            userName = parcel.readString()!!,
            profilePhoto = parcel.readString()!!,
            userSlug = parcel.readString()!!,
            userId = parcel.readString()!!
    )

    /**
     * Changing this write order without changing the constructor's read order would put values
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(profilePhotoHD)
        writeString(userName)
        writeString(profilePhoto)
        writeString(userSlug)
        writeString(userId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion object by the name CREATOR when it rebuilds the object from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoCallUser> {
        override fun createFromParcel(parcel: Parcel): VideoCallUser {
            return VideoCallUser(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallUser?> {
            return arrayOfNulls(size)
        }
    }

}
