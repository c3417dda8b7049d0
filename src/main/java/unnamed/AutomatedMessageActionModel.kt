/*
 * Action entry that travels through a Parcel, written in declaration order and rebuilt by CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AutomatedMessageActionModel(
    val actionId: String,
    val actionName: String,
    val selected: Boolean
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionId)
        parcel.writeString(actionName)
        // Stored as an int, 1 for true and 0 for false, so the reading side must decode it the
        // same way.
        parcel.writeInt(if(selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutomatedMessageActionModel> = ModelParcelCreator(6) as Parcelable.Creator<AutomatedMessageActionModel>
    }
}
