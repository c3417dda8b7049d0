/*
 * Holds an item's name and uid, read from JSON by Gson under the keys name and uid, and passes it
 * through a Parcel as two nullable strings.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Breadcrumbs(
    @SerializedName("name")
    val breadcrumbsName: String?,

    @SerializedName("uid")
    val breadcrumbsId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(breadcrumbsName)
        parcel.writeString(breadcrumbsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Breadcrumbs> {
            override fun createFromParcel(parcel: Parcel): Breadcrumbs {
                // Reads in the same order writeToParcel writes, name first and then id; changing
                // the order on either side would swap the two fields.
                return Breadcrumbs(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Breadcrumbs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
