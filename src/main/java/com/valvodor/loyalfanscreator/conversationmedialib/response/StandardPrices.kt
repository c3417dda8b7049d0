/*
 * Carries one price group's per-message-type prices, read from JSON through the Gson names, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StandardPrices(
        @SerializedName("group_name")
        var groupName: String? = null,
        @SerializedName("message_audio_price")
        var audioMessagePrice: Double = 0.0,
        @SerializedName("message_gif_price")
        var gifMessagePrice: Double = 0.0,
        @SerializedName("message_image_price")
        var imageMessagePrice: Double = 0.0,
        @SerializedName("message_text_price")
        var textMessagePrice: Double = 0.0,
        @SerializedName("message_video_price")
        var videoMessagePrice: Double = 0.0,
        @SerializedName("type")
        var type: String = "global"
) : Parcelable {
    /**
     * groupName may come back null, but type is asserted non-null; writeToParcel always writes a
     * non-null type, so only a parcel written some other way fails here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!) {
    }

    /**
     * This field order is the contract with the Parcel constructor, so any added field must go at
     * the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(groupName)
            writeDouble(audioMessagePrice)
            writeDouble(gifMessagePrice)
            writeDouble(imageMessagePrice)
            writeDouble(textMessagePrice)
            writeDouble(videoMessagePrice)
            writeString(type)
        }
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StandardPrices> {
        override fun createFromParcel(parcel: Parcel): StandardPrices {
            return StandardPrices(parcel)
        }

        override fun newArray(size: Int): Array<StandardPrices?> {
            return arrayOfNulls(size)
        }
    }
}
