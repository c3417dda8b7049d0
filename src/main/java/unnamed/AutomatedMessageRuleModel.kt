/*
 * Parcelable rule row with a selection flag; withSelected returns a copy with only the flag
 * changed, and the parcel methods write and read the four fields in one order, so both must change
 * together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AutomatedMessageRuleModel(
    val ruleId: String,
    val ruleName: String,
    val ruleDescription: String,
    val selected: Boolean
) : Parcelable {

    fun withSelected(selected: Boolean): AutomatedMessageRuleModel {
        return AutomatedMessageRuleModel(
            ruleId = ruleId,
            ruleName = ruleName,
            ruleDescription = ruleDescription,
            selected = selected
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ruleId)
        parcel.writeString(ruleName)
        parcel.writeString(ruleDescription)
        // The flag travels as an int, 1 or 0; createFromParcel treats any nonzero value as
        // selected.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutomatedMessageRuleModel> {
        override fun createFromParcel(source: Parcel): AutomatedMessageRuleModel {
            return AutomatedMessageRuleModel(
                ruleId = source.readString().orEmpty(),
                ruleName = source.readString().orEmpty(),
                ruleDescription = source.readString().orEmpty(),
                selected = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AutomatedMessageRuleModel?> {
            return arrayOfNulls(size)
        }
    }
}
