/*
 * Carries a user id and note text through Android parcels. writeToParcel writes both strings in
 * order and Creator reads them back in that same order, so the two must change together.
 */
package com.valvodor.loyalfanscreator.data.database.entity

import android.os.Parcel
import android.os.Parcelable

data class PrivateNote constructor(
    val userId: String,
    val content: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateNote> = PrivateNote.Creator()
    }

    class Creator : Parcelable.Creator<PrivateNote> {
        /**
         * The non-null assertions throw if either position in the parcel holds null.
         */
        override fun createFromParcel(parcel: Parcel): PrivateNote = PrivateNote(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PrivateNote?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(content)
    }
}
