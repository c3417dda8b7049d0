/*
 * Hashtag suggestion mapped by Gson and passable through Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same field order: hashtag, then a count flag, then the count if
 * present.
 */
package com.valvodor.loyalfanscreator.postlib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuggestionResponse(
    @SerializedName("hashtag")
    val hashtag: String?,
    @SerializedName("count")
    val count: Int?
) : Parcelable {
    // A leading 0/1 flag marks whether a count value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(hashtag)
            // With count 7 the parcel holds the hashtag, 1, 7; with a null count it holds the
            // hashtag, 0.
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
        }
    }

    /**
     * Named CREATOR so Android can find it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SuggestionResponse> {
        override fun createFromParcel(parcel: Parcel): SuggestionResponse {
            return SuggestionResponse(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
