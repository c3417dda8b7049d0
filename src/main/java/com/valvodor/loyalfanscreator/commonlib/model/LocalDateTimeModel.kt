/*
 * Wraps a LocalDateTime with optional time zone details, so that Gson can read it from JSON and
 * Android can pass it as a Parcelable. writeToParcel and Creator.createFromParcel must use the
 * same field order. That order is the date as a Serializable, then an int flag with the timezone
 * type only when the flag is 1, then the timezone string.
 */
package com.valvodor.loyalfanscreator.commonlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class LocalDateTimeModel(
    @SerializedName(DATE_COLUMN_NAME)
    var date: LocalDateTime,

    @SerializedName("timezone_type")
    val timezoneType: Int? = 0,

    @SerializedName("timezone")
    val timezone: String? = ""
) : Parcelable {

    override fun toString(): String {
        return "LocalDateTimeModel(date=$date, timezoneType=$timezoneType, timezone=$timezone)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        // A leading flag marks whether the nullable timezone type follows
        if (timezoneType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timezoneType)
        }
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalDateTimeModel> {
        override fun createFromParcel(source: Parcel): LocalDateTimeModel {
            return LocalDateTimeModel(
                date = source.readSerializable() as LocalDateTime,
                timezoneType = if (source.readInt() == 0) null else source.readInt(),
                timezone = source.readString()
            )
        }

        override fun newArray(size: Int): Array<LocalDateTimeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val DATE_COLUMN_NAME = "date"

        @JvmField
        val CREATOR: Parcelable.Creator<LocalDateTimeModel> = Creator()
    }
}
