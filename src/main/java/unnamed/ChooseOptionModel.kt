/*
 * Parcelable holder for one selectable option: a name, an optional icon resource id and a type
 * string. writeToParcel writes them in a fixed order. CREATOR must read them back in that same
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ChooseOptionModel(
    val optionName: String,
    val optionIconResId: Int?,
    val optionType: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(optionName)
        // A presence flag comes before the icon id, because a nullable Int cannot be written
        // directly. For example, null writes just 0, and 42 writes 1 then 42.
        if (optionIconResId != null) {
            dest.writeInt(1)
            dest.writeInt(optionIconResId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(optionType)
    }

    companion object {
        /**
         * Reading is delegated to ModelParcelCreator, and the unchecked cast assumes that it
         * produces ChooseOptionModel instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseOptionModel> =
            ModelParcelCreator(16) as Parcelable.Creator<ChooseOptionModel>
    }
}
