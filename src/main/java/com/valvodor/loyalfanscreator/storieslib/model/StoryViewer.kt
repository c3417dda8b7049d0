/*
 * Holds one story viewer, read from JSON by Gson through the SerializedName keys, and turns it
 * into an Android Parcel and back. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them: four strings, the profile photo, the cover URL, then the reaction
 * count followed by each reaction. Reactions go out through ReactionSummary's own writeToParcel
 * and come back through its CREATOR, so both classes must stay in step.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class StoryViewer(@SerializedName("uid")
                       val uid: String,
                       @SerializedName("name")
                       var name: String,
                       @SerializedName("user_type")
                       val userType: String,
                       @SerializedName("slug")
                       val slug : String,
                       @SerializedName("profile_photo") val profilePhoto:
               ProfilePhoto? = null,
                       @SerializedName("cover_photo") var coverPhotoUrl:
                       String? = null,
                       @SerializedName("reactions")
                       val reactions :
                       List<ReactionSummary>):Parcelable{
    /**
     * The !! on the first four reads throws if the parcel holds a null there; only profilePhoto
     * and coverPhotoUrl may come back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!,
                                       parcel.readString()!!,
                                       parcel.readString()!!,
                                       parcel.readString()!!,
                                       parcel.readParcelable<ProfilePhoto>(StoryViewer::class.java.classLoader),
                                       parcel.readString(),
                                       // size followed by the items, without per-item presence markers
                                       parcel.readInt().let { size ->
                                           ArrayList<ReactionSummary>(size).apply {
                                               repeat(size) { add(ReactionSummary.CREATOR.createFromParcel(parcel)) }
                                           }
                                       }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(userType)
        parcel.writeString(slug)
        // A null profilePhoto is written as a null marker, which readParcelable in the constructor
        // turns back into null.
        parcel.writeParcelable(profilePhoto, flags)
        parcel.writeString(coverPhotoUrl)
        // The count comes before the items so the constructor knows how many ReactionSummary
        // records to read; an empty list writes only 0.
        parcel.writeInt(reactions.size)
        for (reaction in reactions) {
            reaction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android uses CREATOR to rebuild a StoryViewer, and StoryViewersItemModel also calls it
         * directly for each viewer.
         */
        @JvmField val CREATOR = object : android.os.Parcelable.Creator<StoryViewer> {
            override fun createFromParcel(parcel: Parcel): StoryViewer {
                return StoryViewer(parcel)
            }

            override fun newArray(size: Int): Array<StoryViewer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
