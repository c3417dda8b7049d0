/*
 * Room chat-muting flags read from the JSON keys audience, cashLoaded and hasTiped. The optional
 * chat topic has no annotation and is matched by its field name. All four values are flattened to
 * a Parcel by hand.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoLiveRoomSettings(
        @SerializedName("audience")
        val muteByAudience: Boolean,
        @SerializedName("cashLoaded")
        val muteNonPayers: Boolean,
        @SerializedName("hasTiped")
        val muteNonTippers: Boolean,
        val currentChatTopic: String? = null
): Parcelable {
    /**
     * Each Boolean is written as int 1 or 0 in constructor order, then the topic string, which may
     * be null. createFromParcel reads back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (muteByAudience) 1 else 0)
        parcel.writeInt(if (muteNonPayers) 1 else 0)
        parcel.writeInt(if (muteNonTippers) 1 else 0)
        parcel.writeString(currentChatTopic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoLiveRoomSettings> {
        override fun createFromParcel(parcel: Parcel): GoLiveRoomSettings {
            // Any nonzero int reads as true, so the ints 1,0,0 give muteByAudience true and the
            // other two false. A null topic comes back as null.
            return GoLiveRoomSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<GoLiveRoomSettings?> {
            return arrayOfNulls(size)
        }
    }

}
