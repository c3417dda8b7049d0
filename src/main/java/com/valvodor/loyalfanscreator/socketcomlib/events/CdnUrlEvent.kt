/*
 * CDN url from JSON, also passed between Android components as a one-string Parcelable.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CdnUrlEvent(
  @SerializedName("urlCDN")
  val url: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<CdnUrlEvent> {
    /**
     * Reads back the string writeToParcel wrote; a null there throws.
     */
    override fun createFromParcel(parcel: Parcel): CdnUrlEvent = CdnUrlEvent(parcel.readString()!!)

    override fun newArray(size: Int): Array<CdnUrlEvent?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField makes CREATOR the static field Android's Parcelable lookup requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CdnUrlEvent> = Creator()
  }
}
