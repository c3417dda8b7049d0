/*
 * A reaction type and its count, read by Gson from "reaction" and "count" and passed between
 * Android components through Parcelable.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReactionSummary(
    @SerializedName("reaction")
    val type: String,

    @SerializedName("count")
    val count: Int
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ReactionSummary> {
        override fun createFromParcel(parcel: Parcel): ReactionSummary {
            // This reads the fields in the same order that writeToParcel writes them; the !!
            // throws if the string read back is null.
            return ReactionSummary(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReactionSummary?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Writes type and then count. Changing this order without matching createFromParcel would make
     * the read-back values wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(count)
    }

}
