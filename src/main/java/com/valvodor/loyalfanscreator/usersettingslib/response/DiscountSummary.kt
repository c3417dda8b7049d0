/*
 * Holds one discount record that Gson fills from snake_case JSON keys and that Android can pass
 * between components in a Parcel. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Adding or reordering a field
 * therefore means changing both together.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

data class DiscountSummary(
  @SerializedName("uid")
  val uid: String,
  @SerializedName("discount_percent")
  val discountPercent: Int,
  @SerializedName("type")
  val type: String,
  @SerializedName("user_uid")
  val userId: String? = null,
  @SerializedName("start_date")
  val startDate: LocalDateTimeModel? = null,
  @SerializedName("end_date")
  val endDate: LocalDateTimeModel? = null,
  @SerializedName("foreign")
  val foreign: ForeignObjectModel? = null,
  @SerializedName("group_uid")
  val groupId: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Nullable strings go to writeString as they are. The two dates rely on writeParcelable
   * recording their class, which readParcelable resolves with this class's loader.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(uid)
    dest.writeInt(discountPercent)
    dest.writeString(type)
    dest.writeString(userId)
    dest.writeParcelable(startDate, flags)
    dest.writeParcelable(endDate, flags)
    // Presence flag precedes the optional foreign object
    if (foreign == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      foreign.writeToParcel(dest, flags)
    }
    dest.writeString(groupId)
  }

  class Creator : Parcelable.Creator<DiscountSummary> {
    override fun createFromParcel(parcel: Parcel): DiscountSummary {
      // The !! on uid and type holds because writeToParcel only writes them from non-null
      // properties.
      return DiscountSummary(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(DiscountSummary::class.java.classLoader),
        parcel.readParcelable(DiscountSummary::class.java.classLoader),
        if (parcel.readInt() == 0) null else ForeignObjectModel.CREATOR.createFromParcel(parcel),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<DiscountSummary?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DiscountSummary> = Creator()
  }
}
