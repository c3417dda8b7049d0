/*
 * Holds the current and last page numbers from a paged JSON response, mapped by Gson and
 * Parcelable so a screen can keep or pass its paging position.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int
) : Parcelable {
    /**
     * Must read currentPage before lastPage, matching the write order in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        currentPage = parcel.readInt(),
        lastPage = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentPage)
        dest.writeInt(lastPage)
    }


    companion object CREATOR : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            return Pagination(parcel)
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }
}
