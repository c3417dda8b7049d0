/*
 * Gson fills this model from the JSON keys uid, title, position, scheduled_at and cover, and it
 * can be sent through an Android Parcel. writeToParcel and the Parcel constructor must keep the
 * same order: uid, title, position as a flag and a value, scheduledAt, cover. CREATOR rebuilds
 * each instance through that constructor.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventObject
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class SeriesEpisodeEventObject(
    @SerializedName(value = "uid")
    val uid: String,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "position")
    val position: Int? = null,
    @SerializedName(value = "scheduled_at")
    val scheduledAt: LocalDateTimeModel? = null,
    @SerializedName(value = "cover")
    val cover: ImageModel? = null,
) : ScheduledEventObject {
    /**
     * Reads the fields in the order writeToParcel writes them, and the cast throws if uid comes
     * back null. The first readInt is the presence flag: 0 gives a null position, and 1 means the
     * next int is the value, so a flag of 1 followed by 7 gives position 7.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString() as String,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(SeriesEpisodeEventObject::class.java.classLoader),
        parcel.readParcelable(SeriesEpisodeEventObject::class.java.classLoader)
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(uid)
        parcel.writeString(title)
        // presence flag, followed by the value when present
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        // A null scheduledAt or cover is written as null, and readParcelable returns null for it.
        parcel.writeParcelable(scheduledAt, flags)
        parcel.writeParcelable(cover, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeriesEpisodeEventObject> {

        override fun createFromParcel(parcel: Parcel): SeriesEpisodeEventObject {
            return SeriesEpisodeEventObject(parcel)
        }

        override fun newArray(size: Int): Array<SeriesEpisodeEventObject?> {
            return arrayOfNulls(size)
        }
    }
}
