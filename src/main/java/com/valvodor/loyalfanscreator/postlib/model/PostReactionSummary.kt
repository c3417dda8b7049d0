/*
 * Holds a reaction type and its count. Gson fills it from the JSON keys type and count, and it
 * travels between Android components as a Parcelable.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostReactionSummary(

  @SerializedName("type")
  val type: String,
  @SerializedName("count")
  val count: Int
): Parcelable {
  /**
   * Reads type and then count, the same order writeToParcel writes them. Type must have been
   * written non-null, or the !! throws.
   */
  constructor(source: Parcel) : this(
    source.readString()!!,
    source.readInt()){}

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      this!!.writeString(type)
      this.writeInt(count)

    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PostReactionSummary> = object : Parcelable.Creator<PostReactionSummary> {
      override fun createFromParcel(source: Parcel): PostReactionSummary = PostReactionSummary(source)
      override fun newArray(size: Int): Array<PostReactionSummary?> = arrayOfNulls(size)
    }
  }
}
