/*
 * Models a discount entry that appears as a list item and can travel between Android components
 * through a Parcel. writeToParcel writes every field in a fixed order, and CREATOR reads them back
 * in that same order to rebuild an equal item, so both sides must change together.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ListItem

/**
 * Only id, discountType, discountPercent and discountPercentText must be supplied; every other
 * field defaults to null.
 */
data class DiscountItem
(
    override val id: String,
    var userId: String? = null,
    var userImageUrl: String? = null,
    var userDisplayName: String? = null,
    var userSlug: String? = null,
    var groupId: String? = null,
    var discountType: String,
    var discountIcon: Int? = null,
    var discountIconColor: Int? = null,
    var discountIconBackground: Int? = null,
    var discountPercent: Int,
    var discountPercentText: String,
    var startDate: String? = null,
    var endDate: String? = null
) : ListItem(id), Parcelable {

    // Zero marks that the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    // The write order here is the read order in createFromParcel; inserting or moving a field on
    // one side alone shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(userImageUrl)
        dest.writeString(userDisplayName)
        dest.writeString(userSlug)
        dest.writeString(groupId)
        dest.writeString(discountType)
        // Nullable ints are written as a presence flag (0 or 1) followed by the value
        val icon = discountIcon
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        val iconColor = discountIconColor
        if (iconColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconColor)
        }
        val iconBackground = discountIconBackground
        if (iconBackground == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconBackground)
        }
        dest.writeInt(discountPercent)
        dest.writeString(discountPercentText)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountItem> = object : Parcelable.Creator<DiscountItem> {
            // The !! reads assume the writer stored non-null strings, which their non-null types
            // guarantee. For example, flag 1 followed by 7 yields 7, while flag 0 yields null and
            // consumes no value int.
            override fun createFromParcel(parcel: Parcel) = DiscountItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
            // Returns an empty array of the requested size for Parcel to fill.
            override fun newArray(size: Int) = arrayOfNulls<DiscountItem?>(size)
        }
    }
}
