/*
 * Holds a user record for display, with block flags, group memberships, subscription dates and
 * discount terms, and makes it Parcelable so it can travel through Android parcels. writeToParcel
 * writes the fields in one fixed order, and Creator.createFromParcel reads them back in that same
 * order, passing them positionally to the constructor. Nullable numbers and booleans are written
 * as a presence int (0 absent, 1 present) followed by the value, and dates and the status go
 * through serialization. Any field that is added, removed or reordered must change both methods in
 * exactly the same way.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.LocalDateTime
import unnamed.ClickedGroup

/**
 * Only slug is passed to DisplayableFan. The block flags and the group list are var, so callers
 * can change them in place, and that changes equals and hashCode because a data class compares
 * every constructor property.
 */
data class DisplayableUser(
    val uid: String,
    val name: String,
    val slug: String,
    val friendType: String? = null,
    val profileImageUrl: String? = null,
    val coverImageUrl: String? = null,
    var hasAnyBlock: Boolean = false,
    var isBlockedOnGeneral: Boolean = false,
    var isBlockedOnSocial: Boolean = false,
    var isBlockedOnMessaging: Boolean = false,
    var isBlockedOnLives: Boolean = false,
    var userGroupsIncludedIn: List<ClickedGroup> = ArrayList(),
    val userFollowingSince: LocalDateTime? = null,
    val userCancelledSince: LocalDate? = null,
    val userExpiredSince: LocalDate? = null,
    val userJoinedSince: LocalDateTime? = null,
    val isSubscribed: Boolean? = false,
    val userSubscribedSince: LocalDateTime? = null,
    val discountPercent: Int? = null,
    val daysFreeDuration: Int? = null,
    val discountExpireAt: LocalDateTime? = null,
    val discountIsRecurrent: Boolean? = null,
    val discountExpired: Boolean = false,
    val discountUsed: Boolean? = null,
    val discountFullPrice: Double? = null,
    val discountDiscountedPrice: Double? = null,
    val subscriptionStatus: SubscriberSubscriptionStatus? = null,
    val userType: String? = null,
) : DisplayableFan(
    slug,
), Parcelable {

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(friendType)
        parcel.writeString(profileImageUrl)
        parcel.writeString(coverImageUrl)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasAnyBlock) 1 else 0)
        parcel.writeInt(if (isBlockedOnGeneral) 1 else 0)
        parcel.writeInt(if (isBlockedOnSocial) 1 else 0)
        parcel.writeInt(if (isBlockedOnMessaging) 1 else 0)
        parcel.writeInt(if (isBlockedOnLives) 1 else 0)
        // Group count followed by each group as a parcelable
        parcel.writeInt(userGroupsIncludedIn.size)
        // Each group is written with writeParcelable, which readGroups reads back with this
        // class's class loader. For example, two groups give a count of 2 followed by two
        // parcelable entries.
        for (group in userGroupsIncludedIn) {
            parcel.writeParcelable(group, flags)
        }
        // A null date is written as a null serializable, and readSerializable returns null for it,
        // so the casts to nullable types on the read side keep null dates null.
        parcel.writeSerializable(userFollowingSince)
        parcel.writeSerializable(userCancelledSince)
        parcel.writeSerializable(userExpiredSince)
        parcel.writeSerializable(userJoinedSince)
        // The presence int lets null be told apart from false. False writes 1 then 0, while null
        // writes only 0, so the reader must consume exactly one int in that case.
        when (isSubscribed) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isSubscribed) 1 else 0)
            }
        }
        parcel.writeSerializable(userSubscribedSince)
        when (discountPercent) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(discountPercent)
            }
        }
        when (daysFreeDuration) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(daysFreeDuration)
            }
        }
        parcel.writeSerializable(discountExpireAt)
        when (discountIsRecurrent) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (discountIsRecurrent) 1 else 0)
            }
        }
        // discountExpired is non-null, so it has no presence flag, and the reader reads a single
        // int at the matching position.
        parcel.writeInt(if (discountExpired) 1 else 0)
        when (discountUsed) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (discountUsed) 1 else 0)
            }
        }
        // Doubles use the same presence-flag pattern as the nullable ints above.
        when (discountFullPrice) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(discountFullPrice)
            }
        }
        when (discountDiscountedPrice) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(discountDiscountedPrice)
            }
        }
        // The status is serialized, so its type must be Serializable for the cast back in
        // createFromParcel to succeed.
        parcel.writeSerializable(subscriptionStatus)
        parcel.writeString(userType)
    }

    class Creator : Parcelable.Creator<DisplayableUser> {
        /**
         * Reads must follow the write order exactly, or later fields pick up the wrong bytes. The
         * three leading strings use !!, so a parcel with a null uid, name or slug throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DisplayableUser {
            return DisplayableUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                readGroups(parcel),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDateTime?,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readSerializable() as LocalDateTime?,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readSerializable() as LocalDateTime?,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                parcel.readSerializable() as SubscriberSubscriptionStatus?,
                parcel.readString(),
            )
        }

        /**
         * Reads the count, then that many parcelables. A count of 0 returns an empty list, and a
         * negative count makes the ArrayList constructor throw. A null entry fails on !!.
         */
        private fun readGroups(parcel: Parcel): List<ClickedGroup> {
            val groupCount = parcel.readInt()
            val groups = ArrayList<ClickedGroup>(groupCount)
            var index = 0
            while (index != groupCount) {
                groups.add(parcel.readParcelable(DisplayableUser::class.java.classLoader)!!)
                index++
            }
            return groups
        }

        /**
         * Used when a Parcel reads a typed array of these users, and every slot starts null.
         */
        override fun newArray(size: Int): Array<DisplayableUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayableUser> = Creator()
    }
}
