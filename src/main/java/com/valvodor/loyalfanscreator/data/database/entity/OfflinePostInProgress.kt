/*
 * Carries a draft post, with its text, pricing, schedule, media, poll, fundraising, tags and
 * discounts, across Android Parcel boundaries. The secondary constructor and writeToParcel form
 * one wire format: each field is read back in exactly the order it is written. Nullable primitives
 * and lists are written with a leading int flag, 0 for null and 1 for present. The static CREATOR
 * rebuilds instances through that constructor.
 */
package com.valvodor.loyalfanscreator.data.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import java.time.LocalDateTime
import unnamed.CreatePoll
import unnamed.CreatePostMedia
import unnamed.FundraisingData2

data class OfflinePostInProgress(
    val _id: Int,
    val title: String,
    val content: String,
    val privacyRule: String,
    val finalPrice: Double?,
    val scheduledDate: LocalDateTime?,
    val videoOption: String,
    val type: String,
    val medias: CreatePostMedia,
    val crawlData: CrawlData?,
    val postPoll: CreatePoll?,
    val postFundraising: FundraisingData2?,
    val postId: String?,

    val hashtags: List<String>?,
    val commentsDisabled: Boolean,
    val postOnTweeter: Boolean,
    val tweetTitle: String?,
    val discounts: List<DiscountModelDb>?,
    val labelsId: List<Int>?,
    val tagsReleaseForms: List<SelectedTagsAndReleaseForms>?,
    val expireInDays: Int?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering a
     * field on only one side shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(OfflinePostInProgress::class.java.classLoader)!!,
        parcel.readParcelable(OfflinePostInProgress::class.java.classLoader),
        parcel.readParcelable(OfflinePostInProgress::class.java.classLoader),
        parcel.readParcelable(OfflinePostInProgress::class.java.classLoader),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // A flag of 0 means writeToParcel saw a null list. No count follows.
            null
        } else {
            // With two discounts, the stream holds flag 1, count 2, then two bare DiscountModelDb
            // bodies.
            mutableListOf<DiscountModelDb>().apply {
                repeat(parcel.readInt()) {
                    // Reads a body with no class-name header, which matches the direct
                    // discount.writeToParcel call in the writer. It must not become readParcelable
                    // unless the writer changes too.
                    add(DiscountModelDb.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<SelectedTagsAndReleaseForms>().apply {
                repeat(parcel.readInt()) {
                    // Uses readParcelable with a class loader because the writer uses
                    // writeParcelable, which puts the class name before each item.
                    add(parcel.readParcelable(OfflinePostInProgress::class.java.classLoader)!!)
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The value is present only after a flag of 1. A flag of 0 gives null expiry days.
            parcel.readInt()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(privacyRule)
        // For example, a price of 9.99 writes 1 then 9.99, and a null price writes only 0.
        if (finalPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(finalPrice)
        }
        // LocalDateTime goes through Java serialization, and a null date reads back as null.
        parcel.writeSerializable(scheduledDate)
        parcel.writeString(videoOption)
        parcel.writeString(type)
        // medias must be non-null here, because the reader applies !! and would throw on null.
        parcel.writeParcelable(medias, flags)
        parcel.writeParcelable(crawlData, flags)
        parcel.writeParcelable(postPoll, flags)
        parcel.writeParcelable(postFundraising, flags)
        parcel.writeString(postId)
        // Writes -1 for a null list, so createStringArrayList returns null rather than an empty
        // list.
        parcel.writeStringList(hashtags)
        parcel.writeInt(if (commentsDisabled) 1 else 0)
        parcel.writeInt(if (postOnTweeter) 1 else 0)
        parcel.writeString(tweetTitle)
        // Lists use the flag, then the size, then the items. An empty list writes 1 and 0 and
        // reads back as an empty list, not null.
        if (discounts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(discounts.size)
            for (discount in discounts) {
                discount.writeToParcel(parcel, flags)
            }
        }
        if (labelsId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(labelsId.size)
            for (labelId in labelsId) {
                parcel.writeInt(labelId)
            }
        }
        if (tagsReleaseForms == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tagsReleaseForms.size)
            for (t in tagsReleaseForms) {
                parcel.writeParcelable(t, flags)
            }
        }

        if (expireInDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expireInDays)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OfflinePostInProgress> {
        override fun createFromParcel(parcel: Parcel): OfflinePostInProgress {
            return OfflinePostInProgress(parcel)
        }

        override fun newArray(size: Int): Array<OfflinePostInProgress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how Android locates a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfflinePostInProgress> = Creator()
    }
}
