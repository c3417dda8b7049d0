/*
 * Carries a selected item's id and type between Android components. It writes both strings to a
 * Parcel and reads them back in the same order.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the id and type of a selected tag or release form.
 */
data class SelectedTagsAndReleaseForms(val id: String, val type: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: id first, then type.
        parcel.writeString(id)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<SelectedTagsAndReleaseForms> {
        override fun createFromParcel(parcel: Parcel): SelectedTagsAndReleaseForms {
            // Both reads use !!, so a null string in the parcel throws NullPointerException
            // instead of building an object.
            return SelectedTagsAndReleaseForms(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectedTagsAndReleaseForms?> {
            return arrayOfNulls(size)
        }
    }
}
