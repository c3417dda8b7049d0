/*
 * Holds one discount summary row for a list: an id handed to ListItem, video link and title, a
 * totals text, the discount items and two click callbacks. It also writes itself to a Parcel and
 * reads itself back, with the fields in a fixed order.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import unnamed.ListItem

data class DiscountSummaryItem(
    override val id: String,
    var discountVideoUrl: String? = null,
    var discountVideoTitle: String = "",

    var totalDiscountsText: String = "",

    var discounts: List<DiscountItem> = emptyList(),

    var editDiscountClickListener: () -> Unit,
    var deleteDiscountClickListener: () -> Unit,
    )
    : ListItem(id), Parcelable {

    /**
     * Rebuilds an item by reading the fields in exactly the order writeToParcel writes them, so
     * any change on one side must be made on the other.
     */
    companion object CREATOR : Parcelable.Creator<DiscountSummaryItem> {
        override fun createFromParcel(parcel: Parcel): DiscountSummaryItem {
            return DiscountSummaryItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                // The list is written as its size followed by each item
                List(parcel.readInt()) { DiscountItem.CREATOR.createFromParcel(parcel) },
                (parcel.readSerializable() as? () -> Unit) ?: {},
                (parcel.readSerializable() as? () -> Unit) ?: {},
            )
        }

        override fun newArray(size: Int): Array<DiscountSummaryItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(discountVideoUrl)
        parcel.writeString(discountVideoTitle)

        parcel.writeString(totalDiscountsText)
        // The size goes first so createFromParcel knows how many DiscountItem entries follow; for
        // example, 2 is written, then two items.
        parcel.writeInt(discounts.size)
        discounts.forEach { it.writeToParcel(parcel, flags) }

        // A listener that is not Serializable is written as null, and createFromParcel then puts
        // in a lambda that does nothing.
        parcel.writeSerializable(editDiscountClickListener as? Serializable)
        parcel.writeSerializable(deleteDiscountClickListener as? Serializable)
    }
}
