/*
 * Holds an id, type, name and optional photo URL. Equality, hashing and text all use these four
 * fields, and it is written to a Parcel in that same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class DisplayableTimelineTagReleaseForm(
  override val id: String,
  val type: String,
  val name: String,
  val profilePhotoUrl: String?
) : DisplayableIdItem(id), Parcelable {

  /**
   * Zero says the parceled data holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is DisplayableTimelineTagReleaseForm) {
      return false
    } else {
      val otherForm = other
      if (this.id != otherForm.id) {
        return false
      } else if (this.type != otherForm.type) {
        return false
      } else if (this.name != otherForm.name) {
        return false
      } else {
        // Two null URLs count as equal, while a null and a non-null URL do not.
        return this.profilePhotoUrl == otherForm.profilePhotoUrl
      }
    }
  }

  /**
   * Computes ((idHash*31 + typeHash)*31 + nameHash)*31 + urlHash, where a null URL adds 0. For
   * example, with a null URL the result is 31*(31*(31*idHash + typeHash) + nameHash), and overflow
   * wraps silently.
   */
  override fun hashCode(): Int {
    var result: Int = this.id.hashCode()
    result =
      31 * result + this.type.hashCode()
    result =
      31 * result + this.name.hashCode()
    val partialHash: Int = result * 31
    val photoUrl: String? = this.profilePhotoUrl
    if (photoUrl != null) {
      result = photoUrl.hashCode()
    } else {
      result = 0
    }

    return partialHash + result
  }

  override fun toString(): String =
    "DisplayableTimelineTagReleaseForm(id=${this.id}, type=${this.type}, name=${this.name}, profilePhotoUrl=${this.profilePhotoUrl})"

  /**
   * Reading must happen in the same order: id, type, name, URL.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.id)
    parcel.writeString(this.type)
    parcel.writeString(this.name)
    parcel.writeString(this.profilePhotoUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DisplayableTimelineTagReleaseForm> = ParcelableCreatorFactory(5) as Parcelable.Creator<DisplayableTimelineTagReleaseForm>
  }
}
