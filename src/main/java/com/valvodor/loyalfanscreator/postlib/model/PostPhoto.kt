/*
 * Represents one photo post as parsed by Gson. It carries tips, comment and reaction permissions,
 * the user's reaction, a blocked state and nested reactions, comments and images objects.
 * writeToParcel flattens it field by field, and Creator rebuilds it in the same sequence. The
 * nested objects are written inline through their own writeToParcel methods, with no null flag.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostPhoto(
    @SerializedName("uid") val id: String,
    @SerializedName("total_tips")
    var totalTips: Double,
    @SerializedName("can_comment")
    val canComment:Boolean,
    @SerializedName("can_react")
    val canReact:Boolean,
    @SerializedName("reactions")
    val reactions: PostReaction,
    @SerializedName("comments")
    val comments: PostComments,
    @SerializedName("reacted")
    val reacted:String?,
    @SerializedName("blocked")
    val blocked:Boolean,
    @SerializedName("images")
    val images: PostImage,


    ) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(totalTips)
        // Booleans are stored as ints, 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if(canComment) 1 else 0)
        parcel.writeInt(if(canReact) 1 else 0)
        // The three nested objects go straight into the parcel with no presence marker. They are
        // read back through each type's CREATOR at the same point.
        reactions.writeToParcel(parcel, flags)
        comments.writeToParcel(parcel, flags)
        parcel.writeString(reacted)
        parcel.writeInt(if(blocked) 1 else 0)
        images.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<PostPhoto> {
        override fun createFromParcel(parcel: Parcel): PostPhoto {
            // Argument order must mirror writeToParcel exactly. The photo's id uses !!, so a null
            // id in the parcel throws.
            return PostPhoto(
                id = parcel.readString()!!,
                totalTips = parcel.readDouble(),
                canComment = parcel.readInt() != 0,
                canReact = parcel.readInt() != 0,
                reactions = PostReaction.CREATOR.createFromParcel(parcel),
                comments = PostComments.CREATOR.createFromParcel(parcel),
                reacted = parcel.readString(),
                blocked = parcel.readInt() != 0,
                images = PostImage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PostPhoto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostPhoto> = Creator()
    }
}
