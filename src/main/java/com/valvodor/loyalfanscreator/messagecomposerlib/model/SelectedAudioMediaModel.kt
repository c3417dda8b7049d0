/*
 * Carries an audio clip picked for a message, with its lock, download and cover settings, and
 * implements Parcelable by hand. writeToParcel and Creator.createFromParcel must handle the fields
 * in exactly the same order. Any new field has to be added to both at the same position, or every
 * later read gets the wrong value.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SelectedAudioMediaModel(
    val id : Int,
    val uri : Uri? = null,
    val duration: Double? = 0.0,
    var isLocked: Boolean = false,
    var isParentLocked: Boolean = false,
    var allowDownload: Boolean = false,
    var coverUrl: String? = null,
    var uploadCoverType: String? = null,
    var uploadCoverValue: String? = null,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(uri, flags)
        // A leading flag marks whether a duration follows
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(duration)
        }
        // Booleans are written as the ints 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(if (isParentLocked) 1 else 0)
        parcel.writeInt(if (allowDownload) 1 else 0)
        parcel.writeString(coverUrl)
        parcel.writeString(uploadCoverType)
        parcel.writeString(uploadCoverValue)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SelectedAudioMediaModel> {
        /**
         * Reads mirror the write order; a zero flag restores a null duration rather than the 0.0
         * default.
         */
        override fun createFromParcel(parcel: Parcel): SelectedAudioMediaModel = SelectedAudioMediaModel(
            parcel.readInt(),
            parcel.readParcelable(SelectedAudioMediaModel::class.java.classLoader),
            duration=if (parcel.readInt() == 0) null else parcel.readDouble(),
            isLocked = parcel.readInt() != 0,
            isParentLocked = parcel.readInt() != 0,
            allowDownload = parcel.readInt() != 0,
            coverUrl = parcel.readString(),
            uploadCoverType = parcel.readString(),
            uploadCoverValue = parcel.readString(),
        )

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SelectedAudioMediaModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when unmarshalling this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedAudioMediaModel> = Creator()
    }
}
