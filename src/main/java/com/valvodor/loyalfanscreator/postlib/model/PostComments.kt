/*
 * Holds one page of a post's comments as read from JSON by Gson, with the total, the tokens for
 * the older and newer pages and a disabled flag, and carries it between Android components as a
 * Parcelable. writeToParcel and createFromParcel must walk the fields in the same order: total, a
 * presence marker for the list followed by its size and each PostComment, both tokens, then a
 * presence marker and value for the flag.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostComments(
    @SerializedName("total")
    var total: Int,
    @SerializedName("comments")
    val comments: List<PostComment>? = emptyList(),
    @SerializedName("page_token")
    val nextPageToken: String? = null,
    @SerializedName("page_token_newer")
    val prevPageToken:  String? = null,
    @SerializedName("disabled")
    val commentsDisabled: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // null marker, then size and items
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            comments.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(nextPageToken)
        parcel.writeString(prevPageToken)
        // A nullable Boolean takes one or two ints, so null, false and true stay distinct: null
        // writes 0, true writes 1 then 1.
        if (commentsDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (commentsDisabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostComments> {
        override fun createFromParcel(parcel: Parcel): PostComments {
            val total = parcel.readInt()
            // A marker of 0 restores null, while an empty list is written as 1 and size 0 and so
            // comes back empty.
            val comments: List<PostComment>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PostComment>(size)
                // Each PostComment reads exactly what its own writeToParcel wrote, so the stored
                // size must match the items written above.
                repeat(size) { list.add(PostComment.CREATOR.createFromParcel(parcel)) }
                list
            }
            val nextPageToken = parcel.readString()
            val prevPageToken = parcel.readString()
            // The second readInt runs only when the marker is nonzero, matching the write side.
            val commentsDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return PostComments(
                total = total,
                comments = comments,
                nextPageToken = nextPageToken,
                prevPageToken = prevPageToken,
                commentsDisabled = commentsDisabled
            )
        }

        override fun newArray(size: Int): Array<PostComments?> {
            return arrayOfNulls(size)
        }
    }
}
