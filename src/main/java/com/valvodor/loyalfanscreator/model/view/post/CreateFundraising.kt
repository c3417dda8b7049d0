/*
 * Carries a fundraising target and its options across Android parcels. It writes the target, then
 * the option count, then each option in turn, and the parcel constructor reads them back in that
 * same order.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.os.Parcel
import android.os.Parcelable

data class CreateFundraising(
  val target: Double,
  val options: List<FundraisingOption>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        ArrayList<FundraisingOption>().apply {
            // Reads the count written by writeToParcel and decodes that many options; a mismatch
            // in order or count would shift every later read.
            repeat(parcel.readInt()) {
                add(FundraisingOption.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(target)
        // The count must come before the options so the reader knows how many to decode.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateFundraising> {
        override fun createFromParcel(parcel: Parcel): CreateFundraising {
            return CreateFundraising(parcel)
        }

        override fun newArray(size: Int): Array<CreateFundraising?> {
            return arrayOfNulls(size)
        }
    }
}
