/*
 * Parcelable snapshot of one automated message with its nested message, action, rule and payload,
 * so it can travel through Android's Parcel transfer. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order. The nested objects write
 * themselves into the same parcel and are read back through their own creators.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import unnamed.IdentifiableItem

data class AutomatedMessageModel(
    override val id: String,
    val title: String,
    val isEnabled: Boolean,
    val editAvailable: Boolean,
    val delay: Int,
    val message: MessageAutomationsMessage,
    val action: MessagesAutomationsRuleAction,
    val rule: MessagesAutomationsRule,
    val payload: MessageAutomationsPayload,
    val isProcessing: Boolean
) : IdentifiableItem(id), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(title)
        // Booleans are stored as 1 or 0 ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (editAvailable) 1 else 0)
        parcel.writeInt(delay)
        // Nested objects append to the same parcel, so their order here must match the reads in
        // createFromParcel.
        message.writeToParcel(parcel, flags)
        action.writeToParcel(parcel, flags)
        rule.writeToParcel(parcel, flags)
        payload.writeToParcel(parcel, flags)
        parcel.writeInt(if (isProcessing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AutomatedMessageModel> {
        override fun createFromParcel(parcel: Parcel): AutomatedMessageModel {
            // readString can return null, and the !! below then throws NullPointerException
            // instead of building a model without an id or title.
            val id = parcel.readString()
            val title = parcel.readString()
            val isEnabled = parcel.readInt() != 0
            val editAvailable = parcel.readInt() != 0
            val delay = parcel.readInt()
            // message and payload are read through the parcelize creator lookup, while action and
            // rule are read through their own CREATOR objects.
            val message = parcelableCreator<MessageAutomationsMessage>().createFromParcel(parcel)
            val action = MessagesAutomationsRuleAction.CREATOR.createFromParcel(parcel)
            val rule = MessagesAutomationsRule.CREATOR.createFromParcel(parcel)
            val payload = parcelableCreator<MessageAutomationsPayload>().createFromParcel(parcel)
            val isProcessing = parcel.readInt() != 0
            return AutomatedMessageModel(
                id = id!!,
                title = title!!,
                isEnabled = isEnabled,
                editAvailable = editAvailable,
                delay = delay,
                message = message,
                action = action,
                rule = rule,
                payload = payload,
                isProcessing = isProcessing
            )
        }

        override fun newArray(size: Int): Array<AutomatedMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
