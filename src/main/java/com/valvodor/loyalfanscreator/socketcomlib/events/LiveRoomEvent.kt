/*
 * Describes a live room, filled by Gson from JSON, and flattens it into an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in exactly that
 * order, so any change to one side must be mirrored in the other.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveRoomEvent(
    @SerializedName("roomToken") val roomToken: String,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("numberOfGroup") val numberOfGroup: String,
    @SerializedName("status") val status: String,
    @SerializedName("name") val name: String,
    @SerializedName("mode") val rawMode: String,
    @SerializedName("mutedGuests") val mutedGuests: Boolean,
    @SerializedName("location") val location: String,
    @SerializedName("streamUrl") val streamUrl: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("roomIdSlug") val roomIdSlug: String?,
    @SerializedName("roomSettings") val roomSettings: GoLiveRoomSettings,
    @SerializedName("gameTopic") val camjamTopic: String? = null,
    @SerializedName("topic") val goLiveTopic: String? = null
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomToken)
        parcel.writeString(roomId)
        parcel.writeString(numberOfGroup)
        parcel.writeString(status)
        parcel.writeString(name)
        parcel.writeString(rawMode)
        // The flag is stored as an int, 1 for true and 0 for false, and Creator turns it back into
        // a boolean by testing for non-zero.
        parcel.writeInt(if (mutedGuests) 1 else 0)
        parcel.writeString(location)
        parcel.writeString(streamUrl)
        parcel.writeString(slug)
        parcel.writeString(roomIdSlug)
        // The settings write their own fields at this point, so Creator must read them between
        // roomIdSlug and camjamTopic.
        roomSettings.writeToParcel(parcel, flags)
        parcel.writeString(camjamTopic)
        parcel.writeString(goLiveTopic)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveRoomEvent> {
        override fun createFromParcel(parcel: Parcel): LiveRoomEvent {
            // The non-null fields use !!, so a null string in any of those slots throws.
            // roomIdSlug and the two topics may come back null.
            return LiveRoomEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                GoLiveRoomSettings.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LiveRoomEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveRoomEvent> = Creator()
    }

}
