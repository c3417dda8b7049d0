/*
 * Carries one page of post comments from a Gson-mapped reply, with two paging tokens and a flag
 * for whether comments are disabled, and copies it to and from a Parcel. Fields missing from the
 * JSON stay null. The nullable list and Boolean are each written after a 0/1 presence int, so the
 * reader can tell null apart from an empty list or false.
 */
package com.valvodor.loyalfanscreator.postlib.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.annotations.SerializedName

data class CommentsResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("httpCode") val httpCode: Int,
        @SerializedName("page_token") val nextPageToken: String? = null,
        @SerializedName("page_token_newer") val prevPageToken: String? = null,
        @SerializedName("comments") val comments: List<PostComment>? = null,
        @SerializedName("disabled") val commentsDisabled: Boolean? = null) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the reads follow the order of the writes. For
     * example, a null list was written as 0, so the reader returns null without reading a size,
     * while an empty list was written as 1 followed by 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // nullable values are preceded by a presence flag
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PostComment.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    /**
     * The page tokens use writeString, which accepts null, so they need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        parcel.writeString(nextPageToken)
        parcel.writeString(prevPageToken)
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            for (comment in comments) {
                comment.writeToParcel(parcel, flags)
            }
        }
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

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentsResponse> {
            override fun createFromParcel(parcel: Parcel): CommentsResponse {
                return CommentsResponse(parcel)
            }

            override fun newArray(size: Int): Array<CommentsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
