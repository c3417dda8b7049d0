/*
 * Describes an empty-state entry by a type string plus Android resource ids for the icon, title,
 * text and optional button, and carries it between components as a Parcelable. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, so a new field must go
 * at the same spot in both.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcel
import android.os.Parcelable

data class DisplayableEmptyStateFansItem(
    val emptyStateType: String,
    val emptyStateIconResource: Int,
    val emptyStateTitleStringResource: Int,
    val emptyStateTextStringResource: Int,
    val emptyStateButtonBackgroundResource: Int? = null,
    val emptyStateButtonTextResource: Int? = null,
    val buttonIsVisible: Boolean = true
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each optional id reads its presence flag
     * before its value. A null type string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emptyStateType)
        parcel.writeInt(emptyStateIconResource)
        parcel.writeInt(emptyStateTitleStringResource)
        parcel.writeInt(emptyStateTextStringResource)
        // Nullable ints are written as a presence flag followed by the value
        val emptyStateButtonBackgroundResource = this.emptyStateButtonBackgroundResource
        // For example, a null background and a text id of 7 write 0, then 1 and 7, which the
        // constructor reads back as null and 7.
        if (emptyStateButtonBackgroundResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emptyStateButtonBackgroundResource)
        }
        val emptyStateButtonTextResource = this.emptyStateButtonTextResource
        if (emptyStateButtonTextResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emptyStateButtonTextResource)
        }
        parcel.writeInt(if (buttonIsVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DisplayableEmptyStateFansItem> {
        override fun createFromParcel(parcel: Parcel): DisplayableEmptyStateFansItem {
            return DisplayableEmptyStateFansItem(parcel)
        }

        override fun newArray(size: Int): Array<DisplayableEmptyStateFansItem?> {
            return arrayOfNulls(size)
        }
    }
}
