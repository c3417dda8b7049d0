/*
 * Maps a page of audio posts and their creator from JSON through Gson, and makes the same data
 * Parcelable so it can be passed between Android components. The parcel layout depends on position
 * only. writeToParcel writes success as an int, then httpCode, the pagination, the list size, each
 * post and finally the user. The Parcel constructor reads the fields back in exactly that order,
 * so the two must always be changed together.
 */
package com.valvodor.loyalfanscreator.postlib.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.postlib.model.Pagination
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class AudioStoreResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("httpCode") val httpCode: Int,
        @SerializedName("page_meta") val pagination: Pagination,
        @SerializedName("list") val audioStoreList: List<PostModel>,
        @SerializedName("creator") val user: User
): Parcelable {

    /**
     * Any non-zero int reads back as true. The list is rebuilt by reading the count and then that
     * many posts, so an empty list reads as a count of 0 and nothing more. The !! throws if the
     * parcel holds a null user at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        Pagination.CREATOR.createFromParcel(parcel),
        // list is stored as its size followed by the items
        List(parcel.readInt()) { PostModel.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(AudioStoreResponse::class.java.getClassLoader())!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        pagination.writeToParcel(parcel, flags)
        parcel.writeInt(audioStoreList.size)
        for (post in audioStoreList) {
            post.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AudioStoreResponse> {
            override fun createFromParcel(parcel: Parcel): AudioStoreResponse {
                return AudioStoreResponse(parcel)
            }

            override fun newArray(size: Int): Array<AudioStoreResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
