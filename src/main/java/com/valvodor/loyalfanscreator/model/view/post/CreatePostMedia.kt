/*
 * Holds the media type chosen for a new post and its selected items. It passes them across Android
 * parcels as the type string, then the item count, then each item written with writeParcelable.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.os.Parcel
import android.os.Parcelable

data class CreatePostMedia(
  var mediaType: String,
  var mediaSelected: List<CreatePostMediaSelected> = arrayListOf()
) :
  Parcelable {
  /**
   * True once mediaType differs from the empty placeholder that newPostMedia starts with.
   */
  val isMediaSelected: Boolean
    get() = mediaType != UNKNOWN_MEDIA_TYPE

  /**
   * The !! calls throw if the parcel yields a null type or item. Items are loaded with this
   * class's class loader.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      ArrayList<CreatePostMediaSelected>().apply{repeat(parcel.readInt()){add(parcel.readParcelable(CreatePostMedia::class.java.classLoader)!!)}}
  ) {

  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(mediaType)
    parcel.writeInt(mediaSelected.size)
    mediaSelected.forEach {
      parcel.writeParcelable(it, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    private const val UNKNOWN_MEDIA_TYPE = ""
    /**
     * Builds a new instance on each access, with the placeholder type and an empty list.
     */
    val newPostMedia: CreatePostMedia
      get() = CreatePostMedia(UNKNOWN_MEDIA_TYPE)

    @JvmField
    val CREATOR: Parcelable.Creator<CreatePostMedia> = object : Parcelable.Creator<CreatePostMedia> {
      override fun createFromParcel(parcel: Parcel): CreatePostMedia {
          return CreatePostMedia(parcel)
      }

      override fun newArray(size: Int): Array<CreatePostMedia?> {
          return arrayOfNulls(size)
      }
    }
  }
}
