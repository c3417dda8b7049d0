/*
 * Describes one filter choice that Gson reads from label, id, count and count_label keys, and
 * writes it to and rebuilds it from an Android Parcel.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MmFilterOption(
    @SerializedName("label")
    val title: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("count_label")
    val countLabel: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; moving a line shifts every later
     * field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(id)
        dest.writeInt(count)
        dest.writeString(countLabel)
    }

    companion object CREATOR : Parcelable.Creator<MmFilterOption> {
        /**
         * A null title or id throws on read; countLabel may come back null.
         */
        override fun createFromParcel(source: Parcel) =
            MmFilterOption(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()
            )

        override fun newArray(size: Int): Array<MmFilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
