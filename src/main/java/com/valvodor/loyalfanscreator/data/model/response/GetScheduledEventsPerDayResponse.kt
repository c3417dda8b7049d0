package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetScheduledEventsPerDayResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("data")
    val eventsData: List<ScheduledEventsData>,
    @SerializedName("pagination")
    val pagination: Pagination
) : Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, so change both
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(httpCode)
        // Size first, then each item written inline
        parcel.writeInt(eventsData.size)
        for (item in eventsData) {
            item.writeToParcel(parcel, flags)
        }
        pagination.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GetScheduledEventsPerDayResponse> {
        override fun createFromParcel(parcel: Parcel): GetScheduledEventsPerDayResponse {
            val success = parcel.readInt() != 0
            val httpCode = parcel.readInt()
            // The count is read first. For example, 3 means three items follow before the
            // pagination.
            val size = parcel.readInt()
            val eventsData = ArrayList<ScheduledEventsData>(size)
            for (i in 0 until size) {
                eventsData.add(ScheduledEventsData.CREATOR.createFromParcel(parcel))
            }
            val pagination = Pagination.CREATOR.createFromParcel(parcel)
            return GetScheduledEventsPerDayResponse(success, httpCode, eventsData, pagination)
        }

        override fun newArray(size: Int): Array<GetScheduledEventsPerDayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
