/*
 * Holds one message add-on parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel handle the twelve fields in the same
 * order. A field added to one must be added at the same place in the other, or every later read
 * shifts. Nullable scalars and the three nested add-on objects are each preceded by an int
 * presence flag. expireAt and addonsCrawl instead use writeParcelable/readParcelable, which carry
 * their own null marker and class name.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MessageAddonsResponse(
    @SerializedName("type")
    val addonsType: String?,
    @SerializedName("expiry_at")
    val expireAt: LocalDateTimeModel?,
    @SerializedName("discount_percent")
    val discountPercent: Int?,
    @SerializedName("recurrent")
    val recurrent: Boolean?,
    @SerializedName("renew")
    val renew: Boolean?,
    @SerializedName("discount")
    val discount: AddonsDiscount?,
    @SerializedName("expired")
    val expired: Boolean?,
    @SerializedName("subscribed")
    val subscribed: Boolean?,
    @SerializedName("data")
    val addonsData: AddonsData?,
    @SerializedName("story_data")
    val addonsStory: AddonsStory?,
    @SerializedName("url_data")
    val addonsCrawl: CrawlData?,
    @SerializedName("tags_release_forms")
    val tagsReleaseForms: List<AddonsTagReleaseForm>?,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageAddonsResponse> = Creator()

        /**
         * Returns null when addonsType is null. Otherwise it returns a placeholder with that type
         * and the other eleven fields null, so a type string T gives a response whose only value
         * is T.
         */
        fun toEmptyAddonResponse(addonsType: String?): MessageAddonsResponse? {
            return when {
                addonsType != null -> {
                    MessageAddonsResponse(addonsType, null, null, null, null, null, null, null, null, null, null, null)
                }
                else -> return null
            }
        }
    }

    class Creator : Parcelable.Creator<MessageAddonsResponse> {
        /**
         * Covers the cast at the end, where a list whose elements are typed nullable, because
         * readParcelable can return null, is handed to the constructor as the non-null element
         * type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MessageAddonsResponse {
            val addonsType = parcel.readString()
            val expireAt = parcel.readParcelable<LocalDateTimeModel>(MessageAddonsResponse::class.java.classLoader)
            // Nullable values are preceded by a presence flag (0 = null)
            val discountPercent = if (parcel.readInt() == 0) null else parcel.readInt()
            // A Boolean is stored as a flag and then 1 or 0. True reads as ints 1, 1, false as 1,
            // 0, and null as a single 0.
            val recurrent = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val renew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The nested Creator reads the object's fields right after the flag, with no class
            // name, matching discount.writeToParcel.
            val discount = if (parcel.readInt() == 0) null else AddonsDiscount.CREATOR.createFromParcel(parcel)
            val expired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val subscribed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val addonsData = if (parcel.readInt() == 0) null else AddonsData.CREATOR.createFromParcel(parcel)
            val addonsStory = if (parcel.readInt() == 0) null else AddonsStory.CREATOR.createFromParcel(parcel)
            val addonsCrawl = parcel.readParcelable<CrawlData>(MessageAddonsResponse::class.java.classLoader)
            var tagsReleaseForms: ArrayList<AddonsTagReleaseForm?>? = null
            // The list is stored as a flag, a size, then one parcelable per element. A two-item
            // list reads ints 1 and 2 and then two parcelables. A null list is a single 0, and an
            // empty list is 1, 0 and yields an empty ArrayList.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tagsReleaseForms = ArrayList(size)
                repeat(size) {
                    tagsReleaseForms.add(
                        parcel.readParcelable<AddonsTagReleaseForm>(MessageAddonsResponse::class.java.classLoader)
                    )
                }
            }
            return MessageAddonsResponse(
                addonsType,
                expireAt,
                discountPercent,
                recurrent,
                renew,
                discount,
                expired,
                subscribed,
                addonsData,
                addonsStory,
                addonsCrawl,
                tagsReleaseForms as List<AddonsTagReleaseForm>?
            )
        }

        override fun newArray(size: Int): Array<MessageAddonsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each conditional field costs one flag int ahead of its value, so the byte layout depends on
     * which fields are null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addonsType)
        parcel.writeParcelable(expireAt, flags)
        if (discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent)
        }
        if (recurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recurrent) 1 else 0)
        }
        if (renew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (renew) 1 else 0)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written without a class name, so the reader has to call
            // AddonsDiscount.CREATOR directly rather than readParcelable.
            discount.writeToParcel(parcel, flags)
        }
        if (expired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expired) 1 else 0)
        }
        if (subscribed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (subscribed) 1 else 0)
        }
        if (addonsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addonsData.writeToParcel(parcel, flags)
        }
        if (addonsStory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addonsStory.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(addonsCrawl, flags)
        // The list is the last field, so a null list writes only its flag and the method returns.
        if (tagsReleaseForms == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(tagsReleaseForms.size)
        // writeParcelable records each element's class name, which lets readParcelable rebuild it
        // with the supplied class loader.
        for (form in tagsReleaseForms) {
            parcel.writeParcelable(form, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
