/*
 * Holds a group or community record read by Gson and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and Creator reads them back in that
 * same order, so changing a field means updating both.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.google.gson.annotations.SerializedName

/**
 * Foreign object could be either a group or community, depending on the foreign type
 */
data class ForeignObjectModel(
    @SerializedName("uid") val uid: String,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("total") val groupMembersCount: Int? = null,
    @SerializedName("profile_photo") val userProfilePhoto: ProfilePhoto? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(name)
        dest.writeString(slug)
        // A leading 0 or 1 flag tells the reader whether a count follows, so null survives the
        // round trip; for example, 12 is written as 1 then 12.
        if (groupMembersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupMembersCount)
        }

        dest.writeParcelable(userProfilePhoto, flags)
    }

    class Creator : Parcelable.Creator<ForeignObjectModel> {
        /**
         * The !! on the first two reads relies on uid and name having been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): ForeignObjectModel {
            return ForeignObjectModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ForeignObjectModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ForeignObjectModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForeignObjectModel> = Creator()
    }
}
