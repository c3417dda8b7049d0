/*
 * Describes a label on a post cell and is parcelled by hand as an int, a string and then an int.
 */
package com.valvodor.loyalfanscreator.postlib.model.labels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostCellLabelModel(
    @SerializedName("id")
    val labelId: Int,
    @SerializedName("name")
    val labelName: String,
    @SerializedName("post_count")
    val postCount: Int
) : Parcelable {

    /**
     * Writes id, name and count in the same order createFromParcel reads them, so both sides must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(labelId)
        dest.writeString(labelName)
        dest.writeInt(postCount)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PostCellLabelModel> {
        /**
         * A null name in the parcel fails the !! assertion, and the ints are read back in their
         * written order.
         */
        override fun createFromParcel(parcel: Parcel): PostCellLabelModel =
            PostCellLabelModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<PostCellLabelModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCellLabelModel> = Creator()
    }
}
