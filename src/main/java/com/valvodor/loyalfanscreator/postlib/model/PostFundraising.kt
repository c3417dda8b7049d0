/*
 * Holds a post's fundraising target, the amount raised so far and the suggested amounts, and
 * writes them to a Parcel by hand. Reading must take values in the exact order they were written:
 * target, a presence flag with the optional raised value, then the option count followed by each
 * option.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostFundraising(
    @SerializedName("target") val target: Double,
    @SerializedName("raised") val raised: Double?,
    @SerializedName("options") val options: List<Double>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        readOptions(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(target)
        // A presence flag precedes the nullable value
        if (raised == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(raised)
        }
        // The count tells readOptions how many doubles to read back. For example, options [5.0,
        // 10.0] writes 2, then 5.0, then 10.0.
        parcel.writeInt(options.size)
        for (option in options) {
            parcel.writeDouble(option)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostFundraising> {
        override fun createFromParcel(parcel: Parcel): PostFundraising = PostFundraising(parcel)
        override fun newArray(size: Int): Array<PostFundraising?> = arrayOfNulls(size)

        private fun readOptions(parcel: Parcel): List<Double> {
            val count = parcel.readInt()
            val list = ArrayList<Double>(count)
            var i = 0
            while (i != count) {
                list.add(parcel.readDouble())
                i++
            }
            return list
        }
    }
}
