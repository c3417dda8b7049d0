/*
 * Makes a discount entry that can be shown as a list item and passed between Android components as
 * a Parcelable. writeToParcel writes every constructor field in declaration order, and the nested
 * Creator reads them back in that same order. Nullable Ints and the foreign object use a 0/1
 * presence int, strings rely on Parcel's null handling, and dates go through Java serialization. A
 * field added or moved in one method but not the other shifts every later read.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.usersettingslib.response.ForeignObjectModel

import java.time.LocalDateTime

import unnamed.ListItem

/**
 * The id both overrides the ListItem property and is passed to the ListItem constructor.
 */
data class DiscountModel(
    override val id: String,
    var discountType:String,
    var discountPercent:Int,
    var discountPercentText:String? = null,
    var discountName:String? = null,
    var discountIcon:Int? = null,
    var discountIconColor:Int? = null,
    var discountIconBackground:Int? = null,
    var userId:String? = null,
    val userName:String? = null,
    val userSlug:String? = null,
    var groupId:String? =null,
    var groupMembersCount:Int? =null,
    val foreignInfo: ForeignObjectModel?,
    var startDate:LocalDateTime?,
    var startDateText:String? = null,
    var endDate:LocalDateTime?,
    var endDateText:String? = null,
    var shouldDisplayDate:Boolean = true
) : ListItem(id),Parcelable{

    /**
     * The flags argument is only used when forwarding to the foreign object's own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(discountType)
        parcel.writeInt(discountPercent)
        parcel.writeString(discountPercentText)
        parcel.writeString(discountName)
        // Nullable values are written as a presence flag followed by the value
        val discountIcon = this.discountIcon
        // Copying the mutable property into a local lets the compiler smart-cast it to Int in the
        // else branch.
        if (discountIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountIcon)
        }
        val discountIconColor = this.discountIconColor
        if (discountIconColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountIconColor)
        }
        val discountIconBackground = this.discountIconBackground
        if (discountIconBackground == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountIconBackground)
        }
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userSlug)
        parcel.writeString(groupId)
        val groupMembersCount = this.groupMembersCount
        if (groupMembersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupMembersCount)
        }
        val foreignInfo = this.foreignInfo
        if (foreignInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's fields are written inline after its flag, so reading must hand
            // the parcel to ForeignObjectModel.CREATOR at exactly this point.
            foreignInfo.writeToParcel(parcel, flags)
        }
        // writeSerializable also accepts null, which readSerializable returns as null for the
        // LocalDateTime? cast.
        parcel.writeSerializable(startDate)
        parcel.writeString(startDateText)
        parcel.writeSerializable(endDate)
        parcel.writeString(endDateText)
        // Read back as true for any nonzero value.
        parcel.writeInt(if (shouldDisplayDate) 1 else 0)
    }
    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DiscountModel> {
        override fun createFromParcel(parcel: Parcel): DiscountModel {
            // Arguments are positional and match the write order. The first two reads use !!, so a
            // null id or discountType throws. A null icon, for example, reads flag 0 and skips the
            // value read.
            return DiscountModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) ForeignObjectModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DiscountModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountModel> = Creator()
    }

}
