/*
 * Represents one post as decoded from JSON through the Gson field names, and lets it travel inside
 * an Android Parcel by hand-written code. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so both lists must change
 * together. A nullable nested object, number or list is preceded by an int flag, 0 for null and 1
 * for present. Nullable strings, parcelables and the hashtag list need no flag because Parcel
 * records their null itself. isPostExpired is the only logic beyond storage, and it reads just the
 * expiration entry.
 */
package com.valvodor.loyalfanscreator.postlib.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.Payload
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

/**
 * privacy, reacted and timelinePhotos are var and can be reassigned after decoding, while every
 * other field is fixed. Every constructor parameter, including those with defaults, has a matching
 * write and read step below.
 */
data class PostModel(
    @SerializedName("uid") val id: String,
    @SerializedName("audio") val isAudio: Boolean,
    @SerializedName("audio_object") val audioObject: PostModelObject? = null,

    @SerializedName("blocked") val blocked: Boolean,
    @SerializedName("bookmarked") val bookmarked: Boolean = false,

    @SerializedName("can_comment") val canComment: Boolean,
    @SerializedName("can_like") val canLike: Boolean,
    @SerializedName("can_react") val canReact: Boolean,

    @SerializedName("can_buy") val canBuy: Boolean,
    @SerializedName("can_delete") val canDelete: Boolean,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("can_report") val canReport: Boolean,
    @SerializedName("can_see") val canSee: Boolean,
    @SerializedName("can_tip") val canTip: Boolean,
    @SerializedName("can_pool") val canPool: Boolean,

    @SerializedName("content") val content: String,
    @SerializedName("clean_content") val cleanContent: String? = null,

    @SerializedName("created_at") val createdAt: LocalDateTimeModel,
    @SerializedName("updated_at") val updatedAt: LocalDateTimeModel,

    @SerializedName("discount_expire_at") val discountExpireAt: LocalDateTimeModel? = null,
    @SerializedName("discount_percent") val discountPercent: Int = 0,

    @SerializedName("hashtags") val hashtags: List<String>? = null,
    @SerializedName("is_bought") val isBought: Boolean,
    @SerializedName("is_new") val isNew: Boolean = false,

    @SerializedName("old_price") val oldPrice: Double? = null,
    @SerializedName("owner") val owner: User,
    @SerializedName("price") val postPrice: Double?,
    @SerializedName("privacy") var privacy: PostPrivacy,

    @SerializedName("short_url") val shortUrl: String,
    @SerializedName("slug") val slug: String?,

    @SerializedName("title") val title: String,
    @SerializedName("reacted") var reacted: String?,

    @SerializedName("reactions") val reactions: PostReaction? = null,
    @SerializedName("comments") val comments: PostComments? = null,

    @SerializedName("tweet") val tweet: String? = null,
    @SerializedName("total_tips") val totalTips: Double,

    @SerializedName("original_content") val originalContent: String,
    @SerializedName("short_content") val shortContent: String?,

    @SerializedName("pinned") val pinned: Boolean,
    @SerializedName("video") val isVideo: Boolean,
    @SerializedName("meta") val crawlData: CrawlData? = null,

    @SerializedName("poll") val poll: PostPoll? = null,
    @SerializedName("fundraising") val fundraising: PostFundraising? = null,
    @SerializedName("photos") var timelinePhotos: PostPhotos? = null,

    @SerializedName("photo") val isPhoto: Boolean,
    @SerializedName("gif") val isGif: Boolean,

    @SerializedName("is_live") val isLive: Boolean,
    @SerializedName("been_live") val beenLive: Boolean,
    @SerializedName("birthday") val birthday: Boolean,

    @SerializedName("accept_subscriptions") val acceptSubscriptions: Boolean,
    @SerializedName("video_object") val videoObject: PostVideo? = null,
    @SerializedName("gif_object") val gifObject: PostGif? = null,

    @SerializedName("downloadable") val isDownloadable: Boolean? = null,
    @SerializedName("labels") val labels: List<PostCellLabelModel>? = null,
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<AddonsTagReleaseForm>? = null,
    @SerializedName("expiring") val postExpiring: PostExpirationDate? = null,
    @SerializedName("video_preview_overwrites") val videoPreviewOverwrites: PreviewOverwrites? = null
) : Payload {

    // An expiration entry without a creation date also counts as expired.
    fun isPostExpired(): Boolean {
        // A missing expiration entry gives false. Only an isExpired equal to true counts as
        // expired, so an entry with isExpired false and a creation date set gives false, and the
        // same entry with a null createdAt gives true.
        return postExpiring?.isExpired == true || (postExpiring != null && postExpiring.createdAt == null)
    }

    // Zero tells Android that this parcel content holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The reader depends on position alone, so inserting, removing or reordering any write here
    // without the same change in createFromParcel shifts every later field and corrupts the
    // rebuilt post.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Booleans go out as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (isAudio) 1 else 0)
        // Present-or-absent flag: 0 alone means null. 1 is followed by the object's own fields,
        // written inline without a class name, so the reader must use PostModelObject's creator.
        if (audioObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audioObject.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeInt(if (canComment) 1 else 0)
        parcel.writeInt(if (canLike) 1 else 0)
        parcel.writeInt(if (canReact) 1 else 0)
        parcel.writeInt(if (canBuy) 1 else 0)
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeInt(if (canReport) 1 else 0)
        parcel.writeInt(if (canSee) 1 else 0)
        parcel.writeInt(if (canTip) 1 else 0)
        parcel.writeInt(if (canPool) 1 else 0)
        parcel.writeString(content)
        parcel.writeString(cleanContent)
        // writeParcelable stores the class name and handles null itself, so no separate flag is
        // written here. The reader then applies !! to createdAt and updatedAt, so those two must
        // not be null.
        parcel.writeParcelable(createdAt, flags)
        parcel.writeParcelable(updatedAt, flags)
        parcel.writeParcelable(discountExpireAt, flags)
        parcel.writeInt(discountPercent)
        // writeStringList records a null list distinctly, and createStringArrayList returns null
        // for it, so hashtags round-trips null without a flag.
        parcel.writeStringList(hashtags)
        parcel.writeInt(if (isBought) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        // A Double cannot be written as null, so the flag carries the null case. For example, an
        // oldPrice of 9.5 is written as 1 followed by 9.5, and a null one as just 0.
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(oldPrice)
        }
        parcel.writeParcelable(owner, flags)
        if (postPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(postPrice)
        }
        // privacy is non-null, so it is written inline with no flag and no class name, and read
        // straight through PostPrivacy's creator.
        privacy.writeToParcel(parcel, flags)
        parcel.writeString(shortUrl)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(reacted)
        if (reactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reactions.writeToParcel(parcel, flags)
        }
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            comments.writeToParcel(parcel, flags)
        }
        parcel.writeString(tweet)
        // totalTips is a plain Double and is always written, with no flag.
        parcel.writeDouble(totalTips)
        parcel.writeString(originalContent)
        parcel.writeString(shortContent)
        parcel.writeInt(if (pinned) 1 else 0)
        parcel.writeInt(if (isVideo) 1 else 0)
        if (crawlData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            crawlData.writeToParcel(parcel, flags)
        }
        if (poll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            poll.writeToParcel(parcel, flags)
        }
        if (fundraising == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fundraising.writeToParcel(parcel, flags)
        }
        // timelinePhotos is a var, so Kotlin cannot smart-cast it after the null check, and the
        // write below needs !!.
        if (timelinePhotos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timelinePhotos!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPhoto) 1 else 0)
        parcel.writeInt(if (isGif) 1 else 0)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (beenLive) 1 else 0)
        parcel.writeInt(if (birthday) 1 else 0)
        parcel.writeInt(if (acceptSubscriptions) 1 else 0)
        if (videoObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoObject.writeToParcel(parcel, flags)
        }
        if (gifObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gifObject.writeToParcel(parcel, flags)
        }
        // This tri-state value takes up to two ints: null becomes 0, false becomes 1 then 0, and
        // true becomes 1 then 1.
        if (isDownloadable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDownloadable) 1 else 0)
        }
        // The list layout is the flag, then the size, then each label inline. Two labels give 1,
        // 2, label, label. An empty list gives 1, 0, which keeps it distinct from null.
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            for (label in labels) {
                label.writeToParcel(parcel, flags)
            }
        }
        if (tagsReleaseForms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagsReleaseForms.size)
            for (releaseForm in tagsReleaseForms) {
                // Each release form is written with its class name so it can be rebuilt by class
                // loader. Every element must be Parcelable at run time, or this cast throws
                // ClassCastException.
                parcel.writeParcelable(releaseForm as Parcelable, flags)
            }
        }
        if (postExpiring == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postExpiring.writeToParcel(parcel, flags)
        }
        if (videoPreviewOverwrites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoPreviewOverwrites.writeToParcel(parcel, flags)
        }
    }

    // Android finds the creator through a static CREATOR field, and naming the companion CREATOR
    // provides that field.
    companion object CREATOR : Parcelable.Creator<PostModel> {
        /**
         * Kotlin evaluates named arguments in the order they appear here, not in constructor
         * order, so this argument list is the read order and must mirror writeToParcel. Fields
         * read with !! throw NullPointerException if the parcel holds null in that position.
         */
        override fun createFromParcel(parcel: Parcel): PostModel = PostModel(
            id = parcel.readString()!!,
            isAudio = parcel.readInt() != 0,
            audioObject = if (parcel.readInt() == 0) null else PostModelObject.CREATOR.createFromParcel(parcel),
            blocked = parcel.readInt() != 0,
            bookmarked = parcel.readInt() != 0,
            canComment = parcel.readInt() != 0,
            canLike = parcel.readInt() != 0,
            canReact = parcel.readInt() != 0,
            canBuy = parcel.readInt() != 0,
            canDelete = parcel.readInt() != 0,
            canEdit = parcel.readInt() != 0,
            canReport = parcel.readInt() != 0,
            canSee = parcel.readInt() != 0,
            canTip = parcel.readInt() != 0,
            canPool = parcel.readInt() != 0,
            content = parcel.readString()!!,
            cleanContent = parcel.readString(),
            createdAt = parcel.readParcelable(PostModel::class.java.classLoader)!!,
            updatedAt = parcel.readParcelable(PostModel::class.java.classLoader)!!,
            discountExpireAt = parcel.readParcelable(PostModel::class.java.classLoader),
            discountPercent = parcel.readInt(),
            hashtags = parcel.createStringArrayList(),
            isBought = parcel.readInt() != 0,
            isNew = parcel.readInt() != 0,
            oldPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
            owner = parcel.readParcelable(PostModel::class.java.classLoader)!!,
            postPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
            privacy = PostPrivacy.CREATOR.createFromParcel(parcel),
            shortUrl = parcel.readString()!!,
            slug = parcel.readString(),
            title = parcel.readString()!!,
            reacted = parcel.readString(),
            reactions = if (parcel.readInt() == 0) null else PostReaction.CREATOR.createFromParcel(parcel),
            comments = if (parcel.readInt() == 0) null else PostComments.CREATOR.createFromParcel(parcel),
            tweet = parcel.readString(),
            totalTips = parcel.readDouble(),
            originalContent = parcel.readString()!!,
            shortContent = parcel.readString(),
            pinned = parcel.readInt() != 0,
            isVideo = parcel.readInt() != 0,
            crawlData = if (parcel.readInt() == 0) null else parcelableCreator<CrawlData>().createFromParcel(parcel),
            poll = if (parcel.readInt() == 0) null else PostPoll.CREATOR.createFromParcel(parcel),
            fundraising = if (parcel.readInt() == 0) null else PostFundraising.CREATOR.createFromParcel(parcel),
            timelinePhotos = if (parcel.readInt() == 0) null else PostPhotos.CREATOR.createFromParcel(parcel),
            isPhoto = parcel.readInt() != 0,
            isGif = parcel.readInt() != 0,
            isLive = parcel.readInt() != 0,
            beenLive = parcel.readInt() != 0,
            birthday = parcel.readInt() != 0,
            acceptSubscriptions = parcel.readInt() != 0,
            videoObject = if (parcel.readInt() == 0) null else PostVideo.CREATOR.createFromParcel(parcel),
            gifObject = if (parcel.readInt() == 0) null else PostGif.CREATOR.createFromParcel(parcel),
            isDownloadable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            labels = if (parcel.readInt() == 0) null else {
                // The count written before the elements tells how many labels to read. It also
                // presizes the list, and zero yields an empty, non-null list.
                val size = parcel.readInt()
                val list = ArrayList<PostCellLabelModel>(size)
                for (i in 0 until size) {
                    list.add(PostCellLabelModel.CREATOR.createFromParcel(parcel))
                }
                list
            },
            tagsReleaseForms = if (parcel.readInt() == 0) null else {
                // Each element was written with its class name, so it is read with this class's
                // loader and cast back to AddonsTagReleaseForm.
                val size = parcel.readInt()
                val list = ArrayList<AddonsTagReleaseForm>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<Parcelable>(PostModel::class.java.classLoader) as AddonsTagReleaseForm)
                }
                list
            },
            postExpiring = if (parcel.readInt() == 0) null else PostExpirationDate.CREATOR.createFromParcel(parcel),
            videoPreviewOverwrites = if (parcel.readInt() == 0) null else PreviewOverwrites.CREATOR.createFromParcel(parcel)
        )

        /**
         * Required by Parcelable.Creator, this returns an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<PostModel?> = arrayOfNulls(size)
    }
}
