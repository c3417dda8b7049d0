/*
 * Holds page metadata parsed by Gson and makes it Parcelable, so an instance can be put into an
 * Android Bundle or Intent. The Parcelable code stores the six ints in a fixed order.
 * writeToParcel and createFromParcel must keep that same order.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("page")
    val pageNumber: Int,
    @SerializedName("last_page")
    val lastPageNumber: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total")
    val totalNumber: Int,
    @SerializedName("from")
    val from: Int,
    @SerializedName("to")
    val to: Int
): Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. createFromParcel reads them back by position, so
     * adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pageNumber)
        dest.writeInt(lastPageNumber)
        dest.writeInt(perPage)
        dest.writeInt(totalNumber)
        dest.writeInt(from)
        dest.writeInt(to)
    }

    companion object CREATOR : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            return Pagination(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }
}
