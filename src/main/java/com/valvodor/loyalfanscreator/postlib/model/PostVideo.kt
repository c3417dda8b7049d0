/*
 * Describes one post video. Gson fills it from the JSON keys in the annotations, and it moves
 * between Android components as a Parcelable. CREATOR rebuilds it through the Parcel constructor,
 * which must read the nine values in exactly the order writeToParcel writes them.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostVideo(

  @SerializedName("uid")
  val id: String,
  @SerializedName("duration")
  val duration: Int,
  @SerializedName("mime")
  val mimeType: String,
  @SerializedName("views")
  val videosCount: Int,
  @SerializedName("preview_option")
  val previewOption: String,
  @SerializedName("orientation")
  val orientation: String,
  @SerializedName("video_url")
  val videoUrl: String?,
  @SerializedName("video_trailer")
  val trailerUrl: String?,
  @SerializedName("poster")
  val poster: String?
): Parcelable {
  /**
   * The four strings among the first six values are read with !!, so they must have been written
   * non-null. Only the last three strings may come back null.
   */
  constructor(source: Parcel) : this(
    source.readString()!!,
    source.readInt()!!,
    source.readString()!!,
    source.readInt()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString(),
    source.readString(),
    source.readString()){}

  /**
   * Ints and strings are interleaved, so any reordering here needs the same change in the
   * constructor.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      this!!.writeString(id)
      this.writeInt(duration)
      this.writeString(mimeType)
      this.writeInt(videosCount)
      this.writeString(previewOption)
      this.writeString(orientation)
      this.writeString(videoUrl)
      this.writeString(trailerUrl)
      this.writeString(poster)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PostVideo> = object : Parcelable.Creator<PostVideo> {
      override fun createFromParcel(source: Parcel): PostVideo = PostVideo(source)
      override fun newArray(size: Int): Array<PostVideo?> = arrayOfNulls(size)
    }
  }
}
