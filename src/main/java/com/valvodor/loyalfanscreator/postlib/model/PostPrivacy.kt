/*
 * Describes who may see a post: a rule, a coverage and a tier level, with defaults filled in when
 * a caller leaves them out. The parcel order is rule, coverage, level, and the Parcel constructor
 * must read in that same order.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostPrivacy(
    @SerializedName("privacy_rule") val rule: String? = ALL,
    @SerializedName("privacy_coverage") val coverage: String = STORE_VIDEO,
    @SerializedName("tier_level") val level: Int = 1
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule)
        parcel.writeString(coverage)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These are named string values. The constructor defaults use ALL for the rule and STORE_VIDEO
     * for the coverage.
     */
    companion object {
        const val PUBLIC = "public"
        const val ALL = "all"
        const val PAID = "paid"
        const val FOLLOWERS = "friends"
        const val SUBSCRIBERS = "subscribers"
        const val VIDEO_STORE = "videostore"
        const val STORE = "store"
        const val STORE_VIDEO = "STORE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PostPrivacy> {
            override fun createFromParcel(parcel: Parcel): PostPrivacy {
                return PostPrivacy(parcel)
            }

            override fun newArray(size: Int): Array<PostPrivacy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
