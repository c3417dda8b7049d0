/*
 * Carries a post's expiry as parsed by Gson and passes it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class PostExpirationDate(
    @SerializedName("expire_at") val expiredAt: LocalDateTimeModel,
    @SerializedName("expired") val isExpired: Boolean,
    @SerializedName("expiry_created_at") val createdAt: LocalDateTime? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<LocalDateTimeModel>(PostExpirationDate::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readSerializable() as LocalDateTime?
    )


    /**
     * A post counts as expired when the server flag is set or when no expiry creation time is
     * present. For example, isExpired false with createdAt null still returns true.
     */
    fun expired(): Boolean = isExpired || createdAt == null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(expiredAt, flags)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostExpirationDate> {
        override fun createFromParcel(parcel: Parcel): PostExpirationDate = PostExpirationDate(parcel)
        override fun newArray(size: Int): Array<PostExpirationDate?> = arrayOfNulls(size)
    }
}
