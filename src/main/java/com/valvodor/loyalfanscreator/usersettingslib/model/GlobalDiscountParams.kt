/*
 * Holds one discount's settings, the target group and user, an optional date range and
 * editing-mode flags, and makes them Parcelable so the whole set can be passed between Android
 * components. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Adding, removing or reordering a field therefore means
 * changing both methods together, or later reads pick up the wrong values.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class GlobalDiscountParams(
    var discountId: String? = null,
    var discountType: String? = null,
    var discountPercent: Int? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var groupMembersCount: Int = 0,

    var userId: String? = null,
    var userName: String? = null,
    var userSlug: String? = null,
    var userProfilePhotoUrl: String? = null,


    var startDate: LocalDateTime? = null,
    var endDate: LocalDateTime? = null,

    var onlyIndividualAudience: Boolean = false,
    var displayAllAudiences: Boolean = false,
    var titleEditMode: Boolean = false,
    var editOnlyLocally: Boolean = false,
    var createOnlyLocally: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountId)
        parcel.writeString(discountType)
        // presence marker, then the value
        if(discountPercent == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent!!)
        }
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeInt(groupMembersCount)

        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userSlug)
        parcel.writeString(userProfilePhotoUrl)


        // LocalDateTime is Serializable, so a date or null goes through Java serialization here
        // and createFromParcel casts it back to LocalDateTime?.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)

        // Each flag is written as 1 for true or 0 for false, and the reader treats any nonzero int
        // as true.
        parcel.writeInt(if(onlyIndividualAudience) 1 else 0)
        parcel.writeInt(if(displayAllAudiences) 1 else 0)
        parcel.writeInt(if(titleEditMode) 1 else 0)
        parcel.writeInt(if(editOnlyLocally) 1 else 0)
        parcel.writeInt(if(createOnlyLocally) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlobalDiscountParams> {

            override fun createFromParcel(parcel: Parcel): GlobalDiscountParams {
                var discountId = parcel.readString()
                var discountType = parcel.readString()
                // This int is the presence marker from writeToParcel. If it is 0, the percent
                // stays null and no value follows, so the next read is groupId. For example, 15
                // arrives as 1 then 15, while null arrives as a single 0.
                val peekInt = parcel.readInt()
                var discountPercent: Int? = null
                if(peekInt != 0)
                    discountPercent = parcel.readInt()
                var groupId = parcel.readString()
                var groupName = parcel.readString()
                var groupMembersCount = parcel.readInt()
                var userId = parcel.readString()
                var userName = parcel.readString()
                var userSlug = parcel.readString()
                var userProfilePhotoUrl = parcel.readString()
                var startDate = parcel.readSerializable() as LocalDateTime?
                var endDate = parcel.readSerializable() as LocalDateTime?
                var onlyIndividualAudience = parcel.readInt() != 0
                var displayAllAudiences = parcel.readInt() != 0
                var titleEditMode = parcel.readInt() != 0
                var editOnlyLocally = parcel.readInt() != 0
                var createOnlyLocally = parcel.readInt() != 0
                // Arguments are positional, so their order must match the primary constructor's
                // parameter order.
                return GlobalDiscountParams(discountId, discountType,
                    discountPercent, groupId, groupName, groupMembersCount, userId, userName, userSlug, userProfilePhotoUrl,
                    startDate, endDate, onlyIndividualAudience, displayAllAudiences, titleEditMode,
                    editOnlyLocally, createOnlyLocally)
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<GlobalDiscountParams?> {
                return arrayOfNulls(size)
            }

        }
    }
}
