package com.valvodor.loyalfanscreator.releaseformslib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Tag and Release Form model object class
 *
 * @param id Either the Release Form or Tag Creator id
 * @param type The type is to distinguish what the id is
 * @param name Either the Release Form or Tag Creator name
 * @param profilePhotoUrl The image URL of Release Form or Tag Creator
 */
data class TagReleaseFormModel(var id: String, var type: String, val name: String, val profilePhotoUrl: String? = null) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(profilePhotoUrl)
    }

    companion object CREATOR : Parcelable.Creator<TagReleaseFormModel> {
        override fun createFromParcel(parcel: Parcel): TagReleaseFormModel {
            // id, type and name are non-null asserted; only profilePhotoUrl may read back as null.
            return TagReleaseFormModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagReleaseFormModel?> {
            return arrayOfNulls(size)
        }
    }
}
