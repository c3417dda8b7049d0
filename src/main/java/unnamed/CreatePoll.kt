/*
 * Writes a poll-creation request to a Parcel as the option count, each option in list order, then
 * the limit. Reading it back is handled by CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CreatePoll(
    val options: List<PollOption>,
    val limit: Int
) : Parcelable {
    /**
     * The count comes first so a reader knows how many options follow before it reaches the limit;
     * a reader must use this same field order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(options.size)
        val iterator = options.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags)
        }
        parcel.writeInt(limit)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePoll> = ModelParcelCreator(21) as Parcelable.Creator<CreatePoll>
    }
}
