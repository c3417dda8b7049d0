/*
 * Carries the sort and direction filters for fan discounts and makes them Parcelable by hand:
 * writeToParcel writes the two strings in order, and CREATOR reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class  FanDiscountsFilters(
    val sortFilter: String,
    val directionFilter: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FanDiscountsFilters> {
        override fun createFromParcel(parcel: Parcel): FanDiscountsFilters {
            // The read order must match the write order, and !! throws if either string comes back
            // null.
            return FanDiscountsFilters(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FanDiscountsFilters?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortFilter)
        parcel.writeString(directionFilter)
    }

}
