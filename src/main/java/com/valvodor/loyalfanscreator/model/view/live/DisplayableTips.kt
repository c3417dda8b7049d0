/*
 * Holds one tip shown during a live stream: title and image resources, amount, sender id and
 * anonymity. It parcels these field by field. createFromParcel must read in exactly the order
 * writeToParcel writes, or values shift into the wrong fields.
 */
package com.valvodor.loyalfanscreator.model.view.live

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DisplayableTips(
        @StringRes val titleResId: Int,
        @DrawableRes val imageResId: Int,
        val value: Float,
        val memberId: String,
        val isAnonymous: Boolean,
        var didKiss: Boolean = false,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeInt(imageResId)
        parcel.writeFloat(value)
        parcel.writeString(memberId)
        parcel.writeInt(if (isAnonymous) 1 else 0)
        // didKiss is a var, so the copy gets whatever value it holds when the parcel is written.
        parcel.writeInt(if (didKiss) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayableTips> {
        override fun createFromParcel(parcel: Parcel): DisplayableTips {
            // The !! on readString throws if that slot holds null, and each boolean comes back
            // true for any non-zero int.
            return DisplayableTips(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DisplayableTips?> {
            return arrayOfNulls(size)
        }
    }
}
