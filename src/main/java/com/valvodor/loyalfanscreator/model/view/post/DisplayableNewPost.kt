/*
 * Holds the settings of a post being composed (author, privacy rule, pricing, scheduling, download
 * and comment switches, Twitter sharing, discounts, labels, release forms, expiration) as an
 * immutable value that can travel in an Android Parcel. writeToParcel flattens the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two must
 * always be changed together. Booleans become 0/1 ints, nullable numbers get a 0/1 presence flag
 * before the value, and lists are written as a count followed by their elements. The companion's
 * CREATOR hands the Creator to the framework.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import java.time.LocalDateTime

data class DisplayableNewPost(
    val username: String = "",
    val userImageUrl: String = "",
    val rule: PrivacyRule = PrivacyRule(),
    val acceptSubscriptions: Boolean = false,
    val priceSelectedForNonSubscribers: Boolean = false,
    val schedulePostDate: LocalDateTime? = null,
    val allowVideoDownload: Boolean = false,
    val commentsDisabled: Boolean = false,
    val priceForNonSubscribers: Double? = null,
    val twitterAuthorized: Boolean = false,
    val shareOnTwitter: Boolean = false,
    val tweetTitle: String? = null,
    val allowAudioDownload: Boolean = false,
    val audioClipPrice: Double? = null,
    val discounts: List<DiscountModel> = listOf(),
    val postLabels: List<PostLabelModel> = listOf(),
    val tagsReleaseForms: List<Any> = listOf(),
    val tagsReleaseFormsVisibility: Boolean = false,
    val expireInDays: Int? = null,
    val currentPostExpiringDate: PostExpirationDate? = null,
    val isPostChanged: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the positional constructor arguments in createFromParcel
     * exactly; adding, removing or reordering a field on only one side shifts every later read
     * onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(userImageUrl)
        dest.writeParcelable(rule, flags)
        dest.writeInt(if (acceptSubscriptions) 1 else 0)
        dest.writeInt(if (priceSelectedForNonSubscribers) 1 else 0)
        dest.writeSerializable(schedulePostDate)
        dest.writeInt(if (allowVideoDownload) 1 else 0)
        dest.writeInt(if (commentsDisabled) 1 else 0)

        // A presence flag guards the double: a price of 9.99 writes 1 then 9.99, while null writes
        // only 0, so the reader checks the flag before reading a double.
        if (priceForNonSubscribers == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(priceForNonSubscribers)
        }

        dest.writeInt(if (twitterAuthorized) 1 else 0)
        dest.writeInt(if (shareOnTwitter) 1 else 0)
        dest.writeString(tweetTitle)
        dest.writeInt(if (allowAudioDownload) 1 else 0)

        if (audioClipPrice == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(audioClipPrice)
        }

        // Lists are written as their size followed by each element
        dest.writeInt(discounts.size)
        for (discount in discounts) {
            dest.writeParcelable(discount, flags)
        }
        dest.writeInt(postLabels.size)
        for (postLabel in postLabels) {
            dest.writeParcelable(postLabel, flags)
        }
        // Each element is cast to Parcelable here, so any list element that does not implement
        // Parcelable throws ClassCastException while writing.
        dest.writeInt(tagsReleaseForms.size)
        for (releaseForm in tagsReleaseForms) {
            dest.writeParcelable(releaseForm as Parcelable, flags)
        }

        dest.writeInt(if (tagsReleaseFormsVisibility) 1 else 0)

        if (expireInDays == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(expireInDays)
        }
        // No presence flag is needed because writeParcelable records null itself, and
        // readParcelable returns null for it.
        dest.writeParcelable(currentPostExpiringDate, flags)
        dest.writeInt(if (isPostChanged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DisplayableNewPost> {
        override fun createFromParcel(parcel: Parcel): DisplayableNewPost {
            // Arguments are positional and are read in exactly the order writeToParcel wrote them.
            return DisplayableNewPost(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<PrivacyRule>(DisplayableNewPost::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                mutableListOf<DiscountModel>().apply {
                    // The count is read first and then that many elements, so a written size of 0
                    // yields an empty list.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<DiscountModel>(DisplayableNewPost::class.java.classLoader)!!)
                    }
                },
                mutableListOf<PostLabelModel>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<PostLabelModel>(DisplayableNewPost::class.java.classLoader)!!)
                    }
                },
                mutableListOf<Any>().apply {
                    repeat(parcel.readInt()) {
                        // Release forms come back typed only as Parcelable and are stored as Any,
                        // matching the untyped list field.
                        add(parcel.readParcelable<Parcelable>(DisplayableNewPost::class.java.classLoader)!!)
                    }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readParcelable(DisplayableNewPost::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DisplayableNewPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val EXPIRE_DAYS_NOT_CHANGED = -900

        @JvmField
        val CREATOR: Parcelable.Creator<DisplayableNewPost> = Creator()
    }
}
