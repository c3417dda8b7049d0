/*
 * Carries four subscription flags parsed from JSON by Gson and sends them across Android parcels.
 * Each Boolean becomes an Int, 1 for true and 0 for false. They are written in the order canceled,
 * isSubscribedTo, allowSubscribers, canSeePosts, and createFromParcel reads them back in that same
 * order, so reordering either side shifts every flag.
 */
package com.valvodor.loyalfanscreator.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * subscription status
 * @property canceled Boolean
 * @property isSubscribedTo Boolean
 * @property allowSubscribers Boolean
 * @property canSeePosts Boolean
 */
data class SubscriptionStatus(
    @SerializedName("canceled")
    val canceled: Boolean,
    @SerializedName("is_subscribed_to")
    val isSubscribedTo: Boolean,
    @SerializedName("allow_subscribers")
    val allowSubscribers: Boolean,
    @SerializedName("can_see_posts")
    val canSeePosts: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No length or tag is written, so the four Ints alone make up this object's share of the
     * parcel; adding or removing a field must be done on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            if (canceled) {
                it.writeInt(1)
            } else {
                it.writeInt(0)
            }
            if (isSubscribedTo) {
                it.writeInt(1)
            } else {
                it.writeInt(0)
            }
            if (allowSubscribers) {
                it.writeInt(1)
            } else {
                it.writeInt(0)
            }
            if (canSeePosts) {
                it.writeInt(1)
            } else {
                it.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionStatus> =
            object : Parcelable.Creator<SubscriptionStatus> {
                override fun createFromParcel(source: Parcel): SubscriptionStatus {
                    // Any nonzero Int counts as true, so a parcel holding 1, 0, 0, 1 yields
                    // canceled and canSeePosts true and the other two false.
                    val canceled = source.readInt() != 0
                    val isSubscribedTo = source.readInt() != 0
                    val allowSubscribers = source.readInt() != 0
                    val canSeePosts = source.readInt() != 0
                    return SubscriptionStatus(
                        canceled,
                        isSubscribedTo,
                        allowSubscribers,
                        canSeePosts
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionStatus?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
