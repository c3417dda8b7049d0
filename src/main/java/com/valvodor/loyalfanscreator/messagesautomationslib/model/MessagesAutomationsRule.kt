/*
 * Holds one automation rule that Gson fills from JSON and that Android components can pass to each
 * other as a Parcelable. The Parcel constructor reads fields in the same order writeToParcel
 * writes them: id, name, info, a presence flag, a count, then key and action pairs. Each action is
 * written and read by MessagesAutomationsRuleAction's own parcel code.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class MessagesAutomationsRule(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("info")
    val info: String,
    @SerializedName("actions")
    val ruleActions: Map<String, MessagesAutomationsRuleAction>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // LinkedHashMap keeps the read order, so entries come back in the order they were
            // written.
            val map = LinkedHashMap<String, MessagesAutomationsRuleAction>(size)
            var i = 0
            while (i != size) {
                map.put(parcel.readString()!!, MessagesAutomationsRuleAction.CREATOR.createFromParcel(parcel))
                i++
            }
            map
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(info)
        // Writing 1 and then the size lets the reader tell an empty map (1, 0) from a null one
        // (0).
        if (ruleActions != null) {
            dest.writeInt(1)
            dest.writeInt(ruleActions.size)
            for ((key, value) in ruleActions) {
                dest.writeString(key)
                value.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessagesAutomationsRule> =
            object : Parcelable.Creator<MessagesAutomationsRule> {

                override fun createFromParcel(source: Parcel): MessagesAutomationsRule =
                    MessagesAutomationsRule(source)

                override fun newArray(size: Int): Array<MessagesAutomationsRule?> =
                    arrayOfNulls(size)
            }
    }

}
