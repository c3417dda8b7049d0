/*
 * Holds one poll choice with its id, vote count, text and whether the current user picked it,
 * mapped from JSON by Gson. The parcel order is id, votes, text, then the voted flag as 1 or 0,
 * and PostPoll embeds these records inline in its own parcel.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostPollOption(
    @SerializedName("uid")
    val id: String,
    @SerializedName("votes")
    val votes: Int,
    @SerializedName("option")
    val info: String,
    @SerializedName("voted")
    var voted: Boolean
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(votes)
        dest.writeString(info)
        dest.writeInt((if (voted) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostPollOption> =
            object : Parcelable.Creator<PostPollOption> {
                override fun createFromParcel(source: Parcel): PostPollOption =
                    PostPollOption(source)

                override fun newArray(size: Int): Array<PostPollOption?> = arrayOfNulls(size)
            }
    }
}
