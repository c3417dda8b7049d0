/*
 * Parcelable data class holding an incoming video call's token, timeout, type, id, stream name and
 * user, with Gson JSON names set per field. writeToParcel and the CREATOR's createFromParcel must
 * handle the fields in the same order. The nullable timeout and user are each preceded by an int
 * presence flag.
 */
package com.valvodor.loyalfanscreator.streaminglib.model.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IncomingVideoCall(
    @SerializedName("token") val videoCallToken: String?,
    @SerializedName("duration") val timeoutDuration: Int? = DEFAULT_INCOMING_CALL_TIMEOUT,
    @SerializedName("type") val videoCallType: String = CALL_TYPE,
    @SerializedName("uid") val videoCallId: String? = null,
    @SerializedName("streamName") val streamName: String? = null,
    @SerializedName("user") val user: VideoCallUser?
) : Parcelable {
    companion object {
        /**
         * Call type strings; CALL_TYPE is also the default for videoCallType.
         */
        const val CALL_TYPE = "call"
        const val ACCEPTED_TYPE = "accepted"
        const val CALL_STOP_TYPE = "call-stop"
        const val CALL_DECLINED_TYPE = "video-call-declined"
        const val CALL_VIDEO_READY_TYPE = "video-ready"

        const val DEFAULT_INCOMING_CALL_TIMEOUT = 30

        /**
         * Reads fields in the order writeToParcel writes them. For a null timeout the writer puts
         * only 0, so the second readInt is skipped; for 1 then 30 it yields 30.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncomingVideoCall> = object : Parcelable.Creator<IncomingVideoCall> {
            override fun createFromParcel(parcel: Parcel): IncomingVideoCall {
                return IncomingVideoCall(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) VideoCallUser.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<IncomingVideoCall?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoCallToken)
        val timeoutDuration = this.timeoutDuration
        if (timeoutDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeoutDuration)
        }
        dest.writeString(videoCallType)
        dest.writeString(videoCallId)
        dest.writeString(streamName)
        val user = this.user
        // A null user is written as a lone 0 flag and nothing follows, matching the reader's null
        // branch.
        if (user == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        user.writeToParcel(dest, flags)
    }
}
