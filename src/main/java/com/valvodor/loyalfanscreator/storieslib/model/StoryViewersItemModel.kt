/*
 * Pairs a total viewer count with a list of StoryViewer entries and makes the pair parcelable.
 * writeToParcel writes totalViewers, then the list size, then each viewer through
 * StoryViewer.writeToParcel. The Parcel constructor reads them back in that order through
 * StoryViewer.CREATOR, so a change on either side must be matched on the other.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class StoryViewersItemModel(val totalViewers : Int,val viewers:
List<StoryViewer>):Parcelable{
    constructor(parcel: Parcel) : this(parcel.readInt(),
                                       // size followed by the items, without per-item presence markers
                                       parcel.readInt().let { size ->
                                           ArrayList<StoryViewer>(size).apply {
                                               repeat(size) { add(StoryViewer.CREATOR.createFromParcel(parcel)) }
                                           }
                                       }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // totalViewers is stored apart from viewers.size, so it can differ from the number of
        // viewers in the list.
        parcel.writeInt(totalViewers)
        parcel.writeInt(viewers.size)
        for (viewer in viewers) {
            viewer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : android.os.Parcelable.Creator<StoryViewersItemModel> {
            override fun createFromParcel(parcel: Parcel): StoryViewersItemModel {
                return StoryViewersItemModel(parcel)
            }

            override fun newArray(size: Int): Array<StoryViewersItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
