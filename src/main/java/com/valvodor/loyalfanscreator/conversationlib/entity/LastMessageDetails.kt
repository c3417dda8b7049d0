/*
 * Holds the id of a conversation's last message and four nullable flags about it, and passes them
 * through Android Parcels. writeToParcel writes the id, then each flag with a marker, and Creator
 * reads the fields back in that same order, so the two must change together. The companion keeps
 * the column names for these fields.
 */
package com.valvodor.loyalfanscreator.conversationlib.entity

import android.os.Parcel
import android.os.Parcelable

data class LastMessageDetails(
  var uid: String,
  var own: Boolean?,
  var isSeenPartner: Boolean?,
  var hasMedia: Boolean?,
  var hasTips: Boolean?,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(uid)
      writeOptionalBoolean(own)
      writeOptionalBoolean(isSeenPartner)
      writeOptionalBoolean(hasMedia)
      writeOptionalBoolean(hasTips)
    }
  }

  // A null value is written as a single 0; otherwise a 1 marker is followed by the value.
  private fun Parcel.writeOptionalBoolean(value: Boolean?) {
    if (value == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (value) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<LastMessageDetails> {
    override fun createFromParcel(parcel: Parcel): LastMessageDetails {
      // The reads must follow writeToParcel's order. Each flag reads a marker int and reads a
      // second int only if the marker is nonzero. For example, true is stored as 1,1 and false as
      // 1,0, while null is stored as a single 0.
      return LastMessageDetails(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<LastMessageDetails?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    const val IS_OWN_MESSAGE_COLUMN_NAME: String = "conversation_message_own"
    const val IS_SEEN_PARTNER_COLUMN_NAME: String = "conversation_message_is_seen_partner"
    const val HAS_MEDIA_COLUMN_NAME: String = "conversation_message_has_media"
    const val HAS_TIPS_COLUMN_NAME: String = "conversation_message_has_tips"
    const val ID_COLUMN_NAME: String = "conversation_last_message_id"

    @JvmField
    val CREATOR: Parcelable.Creator<LastMessageDetails> = Creator()
  }

}
