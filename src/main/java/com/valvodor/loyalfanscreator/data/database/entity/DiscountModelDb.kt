/*
 * Holds one discount (its percent, display texts, icon values, owning user or group, foreign info
 * and start/end dates) so that it can cross a Parcel, and converts it to and from DiscountModel
 * field by field. writeToParcel and CREATOR.createFromParcel share a strict sequence: each field
 * is written and read in the same order with no names or tags, so inserting, removing or
 * reordering a field must be done in both places at once. Nullable Ints are encoded as a presence
 * flag followed by the value only when present. equals and hashCode are spelled out over all
 * nineteen constructor fields.
 */
package com.valvodor.loyalfanscreator.data.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import com.valvodor.loyalfanscreator.usersettingslib.response.ForeignObjectModel
import java.time.LocalDateTime

/**
 * Only id and discountType are non-null, and createFromParcel asserts both with !!. foreignInfo,
 * startDate and endDate have no defaults, so every caller must pass them, even as null.
 */
data class DiscountModelDb(
    val id: String,

    var discountType: String,

    var discountPercent: Int,

    var discountPercentText: String? = null,

    var discountName: String? = null,

    var discountIcon: Int? = null,

    var discountIconColor: Int? = null,

    var discountIconBackground: Int? = null,

    var userId: String? = null,

    val userName: String? = null,

    val userSlug: String? = null,

    var groupId: String? = null,

    var groupMembersCount: Int? = null,

    val foreignInfo: ForeignObjectModel?,

    var startDate: LocalDateTime?,

    var startDateText: String? = null,

    var endDate: LocalDateTime?,

    var endDateText: String? = null,

    var shouldDisplayDate: Boolean = true
) : Parcelable {

    /**
     * The write order here is the parcel format; createFromParcel depends on matching it exactly,
     * because a Parcel is read positionally and a mismatch shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(discountType)
        dest.writeInt(discountPercent)
        dest.writeString(discountPercentText)
        dest.writeString(discountName)
        // Presence-flag encoding: a null discountIcon writes the single Int 0, while discountIcon
        // = 5 writes 1 then 5. The reader consumes the flag first and reads the second Int only
        // when the flag is non-zero, keeping positions aligned.
        if (discountIcon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(discountIcon!!)
        }
        if (discountIconColor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(discountIconColor!!)
        }
        if (discountIconBackground == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(discountIconBackground!!)
        }
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userSlug)
        dest.writeString(groupId)
        if (groupMembersCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(groupMembersCount!!)
        }
        // Android's writeParcelable records a null marker when foreignInfo is null, so the
        // matching readParcelable yields null without a separate flag.
        dest.writeParcelable(foreignInfo, flags)
        // LocalDateTime implements Serializable, and writeSerializable handles null itself; the
        // reader casts back to LocalDateTime?.
        dest.writeSerializable(startDate)
        dest.writeString(startDateText)
        dest.writeSerializable(endDate)
        dest.writeString(endDateText)
        // The Boolean travels as Int 1 or 0 and is restored by testing != 0, so any non-zero value
        // reads as true.
        dest.writeInt(if (shouldDisplayDate) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are contained in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality covers every field, including the mutable var ones, so two instances stop being
     * equal as soon as one of them is changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountModelDb) return false

        if (id != other.id) return false
        if (discountType != other.discountType) return false
        if (discountPercent != other.discountPercent) return false
        if (discountPercentText != other.discountPercentText) return false
        if (discountName != other.discountName) return false
        if (discountIcon != other.discountIcon) return false
        if (discountIconColor != other.discountIconColor) return false
        if (discountIconBackground != other.discountIconBackground) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userSlug != other.userSlug) return false
        if (groupId != other.groupId) return false
        if (groupMembersCount != other.groupMembersCount) return false
        if (foreignInfo != other.foreignInfo) return false
        if (startDate != other.startDate) return false
        if (startDateText != other.startDateText) return false
        if (endDate != other.endDate) return false
        if (endDateText != other.endDateText) return false
        return shouldDisplayDate == other.shouldDisplayDate
    }

    /**
     * Standard 31-multiplier chaining where a null field contributes 0. With id hashing to h and
     * discountType to t, the first two steps give 31*h + t, and each later field multiplies the
     * running total by 31 before adding its own hash. Because var fields feed the hash, changing
     * one after storing the object in a hash-based collection makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + discountType.hashCode()
        result = 31 * result + discountPercent
        result = 31 * result + (discountPercentText?.hashCode() ?: 0)
        result = 31 * result + (discountName?.hashCode() ?: 0)
        result = 31 * result + (discountIcon?.hashCode() ?: 0)
        result = 31 * result + (discountIconColor?.hashCode() ?: 0)
        result = 31 * result + (discountIconBackground?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userSlug?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (groupMembersCount?.hashCode() ?: 0)
        result = 31 * result + (foreignInfo?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (startDateText?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (endDateText?.hashCode() ?: 0)
        result = 31 * result + shouldDisplayDate.hashCode()
        return result
    }

    companion object {
        /**
         * Builds a DiscountModel by passing each of the nineteen fields by name; reference-typed
         * values such as foreignInfo and the dates are handed over as the same references.
         */
        fun toDiscountModel(discount: DiscountModelDb): DiscountModel {
            return DiscountModel(
                id = discount.id,
                discountType = discount.discountType,
                discountPercent = discount.discountPercent,
                discountPercentText = discount.discountPercentText,
                discountName = discount.discountName,
                discountIcon = discount.discountIcon,
                discountIconColor = discount.discountIconColor,
                discountIconBackground = discount.discountIconBackground,
                userId = discount.userId,
                userName = discount.userName,
                userSlug = discount.userSlug,
                groupId = discount.groupId,
                groupMembersCount = discount.groupMembersCount,
                foreignInfo = discount.foreignInfo,
                startDate = discount.startDate,
                startDateText = discount.startDateText,
                endDate = discount.endDate,
                endDateText = discount.endDateText,
                shouldDisplayDate = discount.shouldDisplayDate
            )
        }

        /**
         * Inverse of toDiscountModel with the same one-to-one field mapping, so a round trip
         * through both functions yields an equal DiscountModelDb.
         */
        fun toDiscountModelDb(discount: DiscountModel): DiscountModelDb {
            return DiscountModelDb(
                id = discount.id,
                discountType = discount.discountType,
                discountPercent = discount.discountPercent,
                discountPercentText = discount.discountPercentText,
                discountName = discount.discountName,
                discountIcon = discount.discountIcon,
                discountIconColor = discount.discountIconColor,
                discountIconBackground = discount.discountIconBackground,
                userId = discount.userId,
                userName = discount.userName,
                userSlug = discount.userSlug,
                groupId = discount.groupId,
                groupMembersCount = discount.groupMembersCount,
                foreignInfo = discount.foreignInfo,
                startDate = discount.startDate,
                startDateText = discount.startDateText,
                endDate = discount.endDate,
                endDateText = discount.endDateText,
                shouldDisplayDate = discount.shouldDisplayDate
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DiscountModelDb> = object : Parcelable.Creator<DiscountModelDb> {
            // Reads in exactly the order writeToParcel wrote. The !! on id and discountType throws
            // if either string was parcelled as null. Each nullable Int reads its flag, and then
            // its value only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): DiscountModelDb {
                return DiscountModelDb(
                    id = parcel.readString()!!,
                    discountType = parcel.readString()!!,
                    discountPercent = parcel.readInt(),
                    discountPercentText = parcel.readString(),
                    discountName = parcel.readString(),
                    discountIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                    discountIconColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    discountIconBackground = if (parcel.readInt() == 0) null else parcel.readInt(),
                    userId = parcel.readString(),
                    userName = parcel.readString(),
                    userSlug = parcel.readString(),
                    groupId = parcel.readString(),
                    groupMembersCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    foreignInfo = parcel.readParcelable(DiscountModelDb::class.java.classLoader),
                    startDate = parcel.readSerializable() as LocalDateTime?,
                    startDateText = parcel.readString(),
                    endDate = parcel.readSerializable() as LocalDateTime?,
                    endDateText = parcel.readString(),
                    shouldDisplayDate = parcel.readInt() != 0
                )
            }

            // Supplies a null-filled array of the requested size, as the Parcelable.Creator
            // contract requires for parcelling arrays of this type.
            override fun newArray(size: Int): Array<DiscountModelDb?> {
                return arrayOfNulls(size)
            }
        }
    }
}
