/*
 * Pairs a story's uid with the value of its file key from JSON, and copies both strings through an
 * Android Parcel.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddonsStory(
    @SerializedName("uid") val id: String,
    @SerializedName("file") val storyCover: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(storyCover)
    }

    companion object CREATOR : Parcelable.Creator<AddonsStory> {
        override fun createFromParcel(parcel: Parcel): AddonsStory {
            // Both fields are non-null, so if either string comes back null from the parcel, the
            // !! operator throws a NullPointerException.
            return AddonsStory(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddonsStory?> {
            return arrayOfNulls(size)
        }
    }
}
