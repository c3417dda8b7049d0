/*
 * Represents one audio store item with its author, reactions, comments, tips and tag release
 * forms, and converts it to and from an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. CREATOR lets Android rebuild single items and arrays.
 */
package com.valvodor.loyalfanscreator.audiostorelib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.userlib.model.User
import unnamed.DisplayableTimelineTagReleaseForm

data class AudioStoreModel(
    val id: String,
    val audioObject: PostModelObject? = null,
    val content: String,
    val originalContent: String? = null,
    val cleanContent: String?,
    val hashtags: List<String>? = null,
    val createdAt: LocalDateTimeModel,
    val downloadable: Boolean,
    val isNew: Boolean,
    val audioPrice: Double?,
    val title: String,
    val slug: String,
    val user: User,
    val reactions: PostReaction?,
    val comments: PostComments?,
    val totalTips: Double?,
    val reacted: String?,
    val shortUrl: String?,
    var tagsReleaseForms : List<DisplayableTimelineTagReleaseForm> = listOf()
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. The !! reads throw
     * NullPointerException if the parcel holds null for id, content, createdAt, title, slug or
     * user.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(AudioStoreModel::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(AudioStoreModel::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        (if (parcel.readInt() == 0) null else parcel.readDouble()),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(AudioStoreModel::class.java.classLoader)!!,
        parcel.readParcelable(AudioStoreModel::class.java.classLoader),
        parcel.readParcelable(AudioStoreModel::class.java.classLoader),
        (if (parcel.readInt() == 0) null else parcel.readDouble()),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<DisplayableTimelineTagReleaseForm>().apply {
            // Reads the count written first, then that many parcelables; a count of 0 gives an
            // empty list.
            repeat(parcel.readInt()) {
                add(
                    parcel.readParcelable(
                        AudioStoreModel::class.java.classLoader
                    )!!
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(audioObject, flags)
        parcel.writeString(content)
        parcel.writeString(originalContent)
        parcel.writeString(cleanContent)
        parcel.writeStringList(hashtags)
        parcel.writeParcelable(createdAt, flags)
        // Booleans are written as 1 or 0 and decoded by comparing the int against 0.
        parcel.writeInt(if (downloadable) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        // Writes a presence flag before the value. A price of 4.99 writes 1 then 4.99, while null
        // writes only 0, so the reader skips readDouble and yields null.
        audioPrice?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(slug)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(reactions, flags)
        parcel.writeParcelable(comments, flags)
        // Uses the same flag-then-value scheme as audioPrice.
        totalTips?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(reacted)
        parcel.writeString(shortUrl)

        // Writing the size first tells the constructor how many elements to read; two forms write
        // 2 followed by two parcelables.
        tagsReleaseForms.also {
            parcel.writeInt(it.size)
            it.forEach { tagReleaseForm ->
                parcel.writeParcelable(tagReleaseForm, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioStoreModel> {
            override fun createFromParcel(parcel: Parcel): AudioStoreModel {
                return AudioStoreModel(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<AudioStoreModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
