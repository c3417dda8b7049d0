/*
 * Carries a post's custom preview cover, an optional custom trailer and an optional list of
 * generated covers. Gson fills it, and it is passed as a Parcelable. writeToParcel and the Parcel
 * constructor share one layout: the cover, then the trailer, then the optional list as a flag int
 * followed by its size and its items.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PreviewOverwrites(
  @SerializedName("custom_cover")
  val cover: MediaCloudVideoPreviewCover,
  @SerializedName("custom_trailer")
  val customTrailer: String?,
  @SerializedName("generated_covers")
  val generatedCovers: List<MediaCloudVideoPreviewCover>?
):Parcelable {
  /**
   * Both cover reads use this class's class loader to find MediaCloudVideoPreviewCover. The single
   * cover must have been written non-null.
   */
  constructor(source: Parcel) : this(
    source.readParcelable<MediaCloudVideoPreviewCover>(PreviewOverwrites::class.java!!.getClassLoader())!!, source.readString(),
    if (source.readInt() == 0) null else {
      // Runs only when the flag int is nonzero. For example, flag 1 with size 2 reads two covers.
      // Flag 0 gives null rather than an empty list.
      val size = source.readInt()
      val covers = ArrayList<MediaCloudVideoPreviewCover>(size)
      for (i in 0 until size) {
        covers.add(source.readParcelable<MediaCloudVideoPreviewCover>(PreviewOverwrites::class.java!!.getClassLoader())!!)
      }
      covers
    }){}

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      this!!.writeParcelable(cover, flags)
      this.writeString(customTrailer)
      // Null marker, then the size and each cover
      if (generatedCovers == null) this.writeInt(0) else {
        this.writeInt(1)
        this.writeInt(generatedCovers.size)
        for (item in generatedCovers) {
          this.writeParcelable(item, flags)
        }
      }}
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PreviewOverwrites> = object : Parcelable.Creator<PreviewOverwrites> {
      override fun createFromParcel(source: Parcel): PreviewOverwrites = PreviewOverwrites(source)
      override fun newArray(size: Int): Array<PreviewOverwrites?> = arrayOfNulls(size)
    }
  }
}
