package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A post's fundraising as saved with an offline post: the goal amount and its option chips. */
data class FundraisingData2(
    val amount: Double,
    val options: List<FundraisingOption>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back in this order by ModelParcelCreator(20): amount, option count, each option.
        parcel.writeDouble(amount)
        parcel.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FundraisingData2> =
            ModelParcelCreator(20) as Parcelable.Creator<FundraisingData2>
    }
}
