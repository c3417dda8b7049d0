/*
 * Carries a message aimed at one user or a list of user ids, with its type, label, flag, price and
 * message id, mapped to JSON keys by Gson and passed between Android components as a Parcelable.
 * CREATOR rebuilds instances through the secondary constructor, which reads fields in the same
 * order writeToParcel writes them.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class PayloadMessage(
    @SerializedName("to_user")
    val toUser: User?,
    @SerializedName("message")
    val message: String?=null,
    @SerializedName("type")
    val type: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("lcm")
    val isLcm: Boolean,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("to_uids")
    val toUids: List<String>?=null,
    @SerializedName("message_uid")
    val messageId: String?
): Payload, Parcelable {
    /**
     * Reads must match writeToParcel field for field, because swapping two string reads would
     * quietly put, for example, the type into message. toUser is loaded with this class's class
     * loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PayloadMessage::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(toUser, flags)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeString(label)
        // The flag is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isLcm) 1 else 0)
        parcel.writeDouble(price)
        parcel.writeStringList(toUids)
        parcel.writeString(messageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadMessage> {
        override fun createFromParcel(parcel: Parcel): PayloadMessage {
            return PayloadMessage(parcel)
        }

        override fun newArray(size: Int): Array<PayloadMessage?> {
            return arrayOfNulls(size)
        }
    }
}
