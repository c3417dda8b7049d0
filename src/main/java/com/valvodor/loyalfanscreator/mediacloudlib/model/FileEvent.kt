/*
 * Models one file event that Gson reads from the JSON keys type, created_at and payload, and lets
 * Android pass it between components as a Parcelable. The Creator rebuilds the event by reading
 * the three fields back in the order writeToParcel wrote them.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

data class FileEvent(
    @SerializedName("type")
    val eventType: String,

    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,

    @SerializedName("payload")
    val payload: Payload?
): Parcelable {
    class Creator : Parcelable.Creator<FileEvent> {
        override fun createFromParcel(parcel: Parcel): FileEvent {
            // Reads must follow the write order exactly. A missing eventType or createdAt makes
            // the !! unwrap throw, while a null payload stays null.
            return FileEvent(
                parcel.readString()!!,
                parcel.readParcelable(FileEvent::class.java.classLoader)!!,
                parcel.readParcelable(FileEvent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FileEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileEvent> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventType)
        dest.writeParcelable(createdAt, flags)
        dest.writeParcelable(payload, flags)
    }
}
