/*
 * Wraps a single tag name so that it can be passed in a Parcel as one string.
 */
package com.valvodor.loyalfanscreator.model.view.videostore

import android.os.Parcel
import android.os.Parcelable

data class VideoTag(
    val tagName: String
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
    }
    companion object CREATOR : Parcelable.Creator<VideoTag> {
        /**
         * The !! throws on a null string, which writeToParcel never writes because tagName is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel) = VideoTag(parcel.readString()!!)
        override fun newArray(size: Int): Array<VideoTag?> = arrayOfNulls(size)
    }
}
