/*
 * Holds an action's id and name and carries them across Parcels. The Parcel constructor reads the
 * two strings in the same order writeToParcel writes them. MessagesAutomationsRule calls this same
 * code for each action nested in its own parcel.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessagesAutomationsRuleAction(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) : Parcelable {

    /**
     * The non-null assertions throw if either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessagesAutomationsRuleAction> =
            object : Parcelable.Creator<MessagesAutomationsRuleAction> {

                override fun createFromParcel(source: Parcel): MessagesAutomationsRuleAction =
                    MessagesAutomationsRuleAction(source)

                override fun newArray(size: Int): Array<MessagesAutomationsRuleAction?> =
                    arrayOfNulls(size)
            }
    }
}
