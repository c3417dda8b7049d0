/*
 * Pairs a chat message with a type and room name for the socket. It is Parcelable through a
 * hand-written CREATOR, so its write and read order must match.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoLiveRoomMessagesEvent(
    @SerializedName("message")
    val message: GoLiveChatNewMessageReceiveEvent,
    @SerializedName("type")
    val type: String,
    @SerializedName("room")
    val room: String

) : Parcelable {
    /**
     * The message writes its own fields inline, not as a nested Parcelable with a class header.
     * createFromParcel must therefore read it with the message's creator first, then the two
     * strings in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(room)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoLiveRoomMessagesEvent> {
        override fun createFromParcel(parcel: Parcel): GoLiveRoomMessagesEvent {
            // The !! on each read throws NullPointerException if the parcel holds a null string
            // for type or room.
            return GoLiveRoomMessagesEvent(
                parcelableCreator<GoLiveChatNewMessageReceiveEvent>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoLiveRoomMessagesEvent?> {
            return arrayOfNulls(size)
        }
    }

}
