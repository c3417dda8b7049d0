/*
 * Carries one tip's display data across Android parcels. writeToParcel writes the six fields in
 * declaration order, with both booleans as 1 or 0 ints. The reading side is CREATOR, an
 * IndexedParcelableCreator built with 6.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DisplayableTips(
    val titleResId: Int,
    val imageResId: Int,
    val value: Float,
    val memberId: String,
    val isAnonymous: Boolean,
    val didKiss: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(titleResId)
            writeInt(imageResId)
            writeFloat(value)
            writeString(memberId)
            writeInt((if (isAnonymous) 1 else 0))
            writeInt((if (didKiss) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayableTips> = IndexedParcelableCreator(6)

        @JvmStatic
        fun withDidKiss(tips: DisplayableTips): DisplayableTips {
            // Returns a copy with didKiss true and leaves tips itself unchanged.
            return tips.copy(didKiss = true)
        }
    }
}
