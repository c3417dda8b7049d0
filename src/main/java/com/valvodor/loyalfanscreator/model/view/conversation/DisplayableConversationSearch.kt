/*
 * Holds a conversation search (typed input, subscriber filter, matching conversations) so it can
 * travel in a Parcel. writeToParcel writes the input, the filter name, the result count and then
 * each conversation, and the Parcel constructor reads them back in that order, so both must change
 * together.
 */
package com.valvodor.loyalfanscreator.model.view.conversation

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation

import unnamed.SubscriberFilter

data class DisplayableConversationSearch(
    var input: String,
    val filter: SubscriberFilter,
    val result: List<Conversation>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SubscriberFilter.valueOf(parcel.readString()!!),
        MutableList(parcel.readInt()) {
            parcel.readParcelable(DisplayableConversationSearch::class.java.classLoader)!!
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(input)
        parcel.writeString(filter.name)
        parcel.writeInt(result.size)
        for (conversation in result) {
            parcel.writeParcelable(conversation, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DisplayableConversationSearch> {
        override fun createFromParcel(parcel: Parcel): DisplayableConversationSearch {
            return DisplayableConversationSearch(parcel)
        }

        override fun newArray(size: Int): Array<DisplayableConversationSearch?> {
            return arrayOfNulls(size)
        }
    }
}
