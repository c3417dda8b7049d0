/*
 * Models a social post or photo that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel must read them back in exactly that order, because a Parcel has no
 * field names. Nullable or polymorphic parts use writeParcelable, which also records their class.
 * createdAt and images are written straight into the stream instead.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.data.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class SocialObject(
    @SerializedName("uid") val id: String,
    @SerializedName("short_url") val shortUrl: String,
    @SerializedName("content") val content: String,
    @SerializedName("blocked") val blocked: Boolean,
    @SerializedName("reacted") var reacted: String?,
    @SerializedName("total_tips") val totalTips: Double,
    @SerializedName("reactions") val reactions: PostReaction? = null,
    @SerializedName("comments") val comments: PostComments? = null,
    @SerializedName("can_react") val canReact: Boolean,
    @SerializedName("can_comment") val canComment: Boolean,
    @SerializedName("owner") val owner: User,
    @SerializedName("created_at") val createdAt: LocalDateTimeModel,
    @SerializedName("privacy") val privacy: PostPrivacy,
    @SerializedName("images") val images: SocialImages,
) : Parcelable {

    companion object {
        const val OBJECT_TYPE_POST = "posts"
        const val OBJECT_TYPE_IMAGE = "photos"

        @JvmField
        val CREATOR: Parcelable.Creator<SocialObject> = Creator()
    }

    class Creator : Parcelable.Creator<SocialObject> {

        override fun createFromParcel(parcel: Parcel): SocialObject {
            return SocialObject(
                id = parcel.readString()!!,
                shortUrl = parcel.readString()!!,
                content = parcel.readString()!!,
                blocked = parcel.readInt() != 0,
                reacted = parcel.readString(),
                totalTips = parcel.readDouble(),
                reactions = parcel.readParcelable(SocialObject::class.java.classLoader),
                comments = parcel.readParcelable(SocialObject::class.java.classLoader),
                canReact = parcel.readInt() != 0,
                canComment = parcel.readInt() != 0,
                owner = parcel.readParcelable(SocialObject::class.java.classLoader)!!,
                createdAt = LocalDateTimeModel.CREATOR.createFromParcel(parcel),
                privacy = parcel.readParcelable(SocialObject::class.java.classLoader)!!,
                images = SocialImages.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SocialObject?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means no file descriptors are contained.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortUrl)
        parcel.writeString(content)
        // For example, blocked = true writes 1, and createFromParcel reads 1 != 0 back as true.
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeString(reacted)
        parcel.writeDouble(totalTips)
        parcel.writeParcelable(reactions, flags)
        parcel.writeParcelable(comments, flags)
        parcel.writeInt(if (canReact) 1 else 0)
        parcel.writeInt(if (canComment) 1 else 0)
        parcel.writeParcelable(owner, flags)
        // This writes the fields directly without a class name, so it must match
        // LocalDateTimeModel.CREATOR on the read side.
        createdAt.writeToParcel(parcel, flags)
        parcel.writeParcelable(privacy, flags)
        images.writeToParcel(parcel, flags)
    }
}
