/*
 * Holds one highlight entry for a selectable list and carries it across Parcel boundaries.
 * writeToParcel writes five fields in a fixed order, and createFromParcel reads them back in that
 * same order, so a change to one must be matched in the other. The short constructor builds an
 * unselected item.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

data class HighlightToAddItem(
    override val id: String,
    val highlightCoverUrl: String,
    val highlightDate: LocalDateTime?,
    val isSelected: Boolean,
    val indexInSelectedList: Int,
) : ListItem(id), Parcelable {

    constructor(
        id: String,
        highlightCoverUrl: String,
        highlightDate: LocalDateTime?
    ) : this(id, highlightCoverUrl, highlightDate, false, -1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            writeString(id)
            writeString(highlightCoverUrl)
            // LocalDateTime is Serializable, and a null date is read back as null through the as?
            // cast.
            writeSerializable(highlightDate)
            // The Boolean travels as an int, 1 or 0, and is read back as true only for 1.
            writeInt(if (isSelected) 1 else 0)
            writeInt(indexInSelectedList)
        }
    }

    companion object CREATOR : Parcelable.Creator<HighlightToAddItem> {
        override fun createFromParcel(parcel: Parcel): HighlightToAddItem {
            return HighlightToAddItem(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readSerializable() as? LocalDateTime,
                parcel.readInt() == 1,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HighlightToAddItem?> {
            return arrayOfNulls(size)
        }
    }
}
