/*
 * Holds one message's media state and lets an Android Parcel carry it between components.
 * writeToParcel and the Parcel constructor must keep the same field order: two strings, two
 * booleans as ints, a double, then each nullable field as a presence int followed by its value.
 * CREATOR, backed by the nested Creator, is the static entry the platform uses to rebuild
 * instances.
 */
package com.valvodor.loyalfanscreator.data.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse

data class MessageMedia(
    val id: String,
    val partnerSlug: String,
    val messageLocked: Boolean,
    val locked: Boolean,
    val price: Double,
    val messageTime: Long?,
    val contentUrls: List<MessageMediaResponse>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; a zero presence int yields null,
     * otherwise the value follows, so 1, then 3, then three parcelables rebuild a three-item list.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) mutableListOf<MessageMediaResponse?>().apply {
            repeat(parcel.readInt()) { add(parcel.readParcelable(MessageMedia::class.java.classLoader)) }
        } as List<MessageMediaResponse> else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(partnerSlug)
        parcel.writeInt(if (messageLocked) 1 else 0)
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeDouble(price)
        // A null time is written as a lone 0, while a time of 42 is written as 1 then 42, so the
        // reader only reads a long after seeing the flag.
        if (messageTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(messageTime!!)
        }
        val urls = contentUrls
        if (urls == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, then size, then each element
            parcel.writeInt(1)
            parcel.writeInt(urls.size)
            urls.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageMedia> {
        override fun createFromParcel(parcel: Parcel): MessageMedia {
            return MessageMedia(parcel)
        }

        override fun newArray(size: Int): Array<MessageMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable lookup expects to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessageMedia> = Creator()
    }
}
