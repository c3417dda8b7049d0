/*
 * Holds the income and total call time in seconds, read from the JSON fields model_income and
 * total_time, and writes both as raw doubles with no header. Because no null marker is written,
 * VideoCallEnded writes its own presence flag before calling writeToParcel and reads the values
 * back through CREATOR.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoCallSessionStats(
    @SerializedName("model_income") val income: Double,
    @SerializedName("total_time") val totalTimeSeconds: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCallSessionStats> {
            override fun createFromParcel(parcel: Parcel): VideoCallSessionStats {
                // The reads follow the write order, income first and then total time, so swapping
                // either side would swap the two values.
                return VideoCallSessionStats(
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<VideoCallSessionStats?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(income)
        parcel.writeDouble(totalTimeSeconds)
    }
}
