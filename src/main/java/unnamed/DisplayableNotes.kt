/*
 * Carries one notes string across a Parcel: writeToParcel writes only that string, and CREATOR
 * reads it back, so the write and read order must stay matched.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DisplayableNotes(val notes: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayableNotes> = object : Parcelable.Creator<DisplayableNotes> {
            // readString returns null only if null was written; notes is non-null, so the
            // assertion holds for parcels from writeToParcel.
            override fun createFromParcel(parcel: Parcel) = DisplayableNotes(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DisplayableNotes>(size)
        }
    }
}
