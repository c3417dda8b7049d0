/*
 * Holds the payload for a finished video call, read from JSON through the Gson field names, and
 * lets it pass through a Parcel. Writing stores a 0/1 presence flag, then the stats fields inline,
 * then the user as a nested Parcelable, and reading must consume them in that same order.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallUser
import com.google.gson.annotations.SerializedName

data class VideoCallEnded(
    @SerializedName("session_stats") val stats: VideoCallSessionStats? = null,
    @SerializedName("user") var user: VideoCallUser? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCallEnded> {
            override fun createFromParcel(parcel: Parcel): VideoCallEnded {
                return VideoCallEnded(
                    parcel.let {
                        // A 0 flag means stats was null when written and nothing follows it, while
                        // 1 means the two doubles written by VideoCallSessionStats come next.
                        if (it.readInt() == 0) null
                        else VideoCallSessionStats.CREATOR.createFromParcel(it)
                    },
                    parcel.readParcelable(VideoCallEnded::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VideoCallEnded?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stats == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            stats.writeToParcel(parcel, flags)
        }

        // writeParcelable accepts a null user, and readParcelable then returns null.
        parcel.writeParcelable(user, flags)
    }
}
