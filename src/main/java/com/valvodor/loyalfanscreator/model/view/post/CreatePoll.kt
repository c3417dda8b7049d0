/*
 * Carries a poll's options and limit across Android parcels. It writes the option count, then each
 * option, then the limit, and the parcel constructor reads them back in the same order.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.os.Parcel
import android.os.Parcelable

data class CreatePoll(
  val options: List<PollOption>,
  val limit: Int,
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the options are read before the limit, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<PollOption>().apply {
            repeat(parcel.readInt()) {
                add(PollOption.CREATOR.createFromParcel(parcel))
            }
        }, parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatePoll> {
        override fun createFromParcel(parcel: Parcel): CreatePoll {
            return CreatePoll(parcel)
        }

        override fun newArray(size: Int): Array<CreatePoll?> {
            return arrayOfNulls(size)
        }
    }
}
