/*
 * Pairs an incoming call with a flag for whether video is on, so both can travel in a Parcel. The
 * call is written as a nested Parcelable and the flag as an int, and they are read back in that
 * same order.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall

data class VideoCallObject(
    val videoCall: IncomingVideoCall,
    val withVideo: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCallObject> {
            override fun createFromParcel(parcel: Parcel) = VideoCallObject(
                parcel.readParcelable(VideoCallObject::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<VideoCallObject?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(videoCall, flags)
        // True is written as 1 and false as 0, and reading treats any nonzero value as true.
        dest.writeInt(if (withVideo) 1 else 0)
    }
}
