/*
 * Carries one reaction, how many users chose it and whether the current user did, so it can pass
 * through a Parcel. The constructor reads a string, an int, then an int flag, in the order
 * writeToParcel writes them.
 */
package com.valvodor.loyalfanscreator.data.database.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageReactionsResult(
    val reaction: String,
    val reactionCounter: Int = 0,
    val myReaction: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reaction)
        parcel.writeInt(reactionCounter)
        // The boolean travels as an int: true is written as 1 and false as 0, and the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (myReaction) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageReactionsResult> {
        override fun createFromParcel(parcel: Parcel): MessageReactionsResult {
            return MessageReactionsResult(parcel)
        }

        override fun newArray(size: Int): Array<MessageReactionsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageReactionsResult> = Creator()
    }
}
