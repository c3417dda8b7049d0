/*
 * Gson maps the JSON keys uid, title and image into this model, which can also be sent through an
 * Android Parcel. The Parcel constructor reads uid, title and image in the order writeToParcel
 * writes them, and CREATOR builds each instance through that constructor. If a field is added or
 * moved, both sides must change together.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class SeriesScheduledObject(
    @SerializedName(value = "uid")
    val uid: String,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "image")
    val image: ImageModel? = null,
) : Parcelable {
    /**
     * uid is cast to a non-null String, so a null first string in the parcel throws here.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString() as String,
        parcel.readString(),
        parcel.readParcelable(SeriesScheduledObject::class.java.classLoader)
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeriesScheduledObject> {

        override fun createFromParcel(parcel: Parcel): SeriesScheduledObject {
            return SeriesScheduledObject(parcel)
        }

        override fun newArray(size: Int): Array<SeriesScheduledObject?> {
            return arrayOfNulls(size)
        }
    }
}
