/*
 * Describes one scheduled event from the API, with its due time, optional payload object and
 * optional series data, and makes it Parcelable. writeToParcel and the parcel constructor must
 * stay in step: two strings, then two nested Parcelables, then a presence-flagged Boolean, then a
 * presence-flagged series object.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventObject
import com.google.gson.annotations.SerializedName

data class ScheduledEventsData(
    @SerializedName("uid") val id: String,
    @SerializedName("type") val eventType: String,
    @SerializedName("scheduled_at") val scheduledAt: LocalDateTimeModel,
    @SerializedName("object") val eventObject: ScheduledEventObject?,
    @SerializedName("processing") val isProcessing: Boolean?,
    @SerializedName("series_object") val seriesObject: SeriesScheduledObject? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, which keeps each readInt aligned with its matching
     * writeInt; id, type and scheduledAt throw if absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<LocalDateTimeModel>(ScheduledEventsData::class.java.classLoader)!!,
        parcel.readParcelable<ScheduledEventObject>(ScheduledEventsData::class.java.classLoader),
        // A leading 0 marks a null value, otherwise the flag itself follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) SeriesScheduledObject.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(eventType)
        parcel.writeParcelable(scheduledAt, flags)
        parcel.writeParcelable(eventObject, flags)
        // Copied into a local so the smart cast holds; true is written as 1, 1, false as 1, 0 and
        // null as a single 0.
        val processing = isProcessing
        if (processing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (processing) 1 else 0)
        }
        // The series object is written inline after a 1 marker rather than through
        // writeParcelable, so the reader calls its CREATOR directly.
        val series = seriesObject
        if (series == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        series.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledEventsData> {
        override fun createFromParcel(parcel: Parcel): ScheduledEventsData {
            return ScheduledEventsData(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledEventsData?> {
            return arrayOfNulls(size)
        }
    }
}
