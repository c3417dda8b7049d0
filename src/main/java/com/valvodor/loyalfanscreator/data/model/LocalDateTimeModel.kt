/*
 * Holds a date-time with an optional timezone type and timezone name, filled from JSON through
 * Gson field names and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep one order: the date as a Serializable, then a presence flag with the
 * timezone type, then the timezone string.
 */
package com.valvodor.loyalfanscreator.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class LocalDateTimeModel(
    @SerializedName("date")
    var date: LocalDateTime,
    @SerializedName("timezone_type") val timezoneType: Int? = 0,
    @SerializedName("timezone") val timezone: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeSerializable(date)
            // Flag 0 marks a null timezoneType, and no value follows it; otherwise 1 comes first,
            // so a type of 0 is written as 1 then 0.
            if (timezoneType == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(timezoneType)
            }
            it.writeString(timezone)
        }
    }

    companion object {
        const val DATE_COLUMN_NAME = "date"

        @JvmField
        val CREATOR: Parcelable.Creator<LocalDateTimeModel> =
            object : Parcelable.Creator<LocalDateTimeModel> {
                override fun createFromParcel(source: Parcel): LocalDateTimeModel {
                    val date = source.readSerializable() as LocalDateTime
                    // Only a nonzero flag is followed by the type, matching the write order above.
                    val timeZoneType = if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                    val timezone = source.readString()
                    return LocalDateTimeModel(date, timeZoneType, timezone)
                }

                override fun newArray(size: Int): Array<LocalDateTimeModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
