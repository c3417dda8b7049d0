/*
 * Holds one post as decoded from a JSON response, with each property bound to its key by Gson's
 * @SerializedName, and lets that post be put into an Android Parcel and rebuilt from one.
 * writeToParcel writes the fields in one fixed sequence, and the private Parcel constructor reads
 * them back in that same sequence, so the two must always be changed together. A nullable price or
 * list is written behind a 0/1 presence int, so the reader knows whether a value follows. equals,
 * hashCode and toString are written out by hand and cover every constructor property. The Creator
 * exposed as CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.CrawlData
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate
import com.valvodor.loyalfanscreator.postlib.model.PostFundraising
import com.valvodor.loyalfanscreator.postlib.model.PostGif
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.postlib.model.PostPoll
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.PostVideo
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventObject
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Properties left out of the JSON keep the Kotlin defaults only when this constructor is actually
 * called; reacted is the one var, so it is the only property that can change after construction.
 */
data class PostEventObject(
    @SerializedName("uid") val id: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("short_url") val shortUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("original_content") val originalContent: String,
    @SerializedName("short_content") val shortContent: String?,
    @SerializedName("birthday") val birthday: Boolean,
    @SerializedName("pinned") val pinned: Boolean,
    @SerializedName("created_at") val createdAt: LocalDateTimeModel,
    @SerializedName("updated_at") val updatedAt: LocalDateTimeModel,
    @SerializedName("gif") val isGif: Boolean,
    @SerializedName("photo") val isPhoto: Boolean,
    @SerializedName("audio") val isAudio: Boolean,
    @SerializedName("bundle") val isImageBundle: Boolean,
    @SerializedName("image") val imageBundleCover: ImageModel?,
    @SerializedName("video") val isVideo: Boolean,
    @SerializedName("is_live") val isLive: Boolean,
    @SerializedName("been_live") val beenLive: Boolean,
    @SerializedName("total_tips") val totalTips: Double,
    @SerializedName("privacy") val privacy: PostPrivacy,
    @SerializedName("price") val postPrice: Double?,
    @SerializedName("is_bought") val isBought: Boolean,
    @SerializedName("can_comment") val canComment: Boolean,
    @SerializedName("can_like") val canLike: Boolean,
    @SerializedName("can_react") val canReact: Boolean,
    @SerializedName("can_delete") val canDelete: Boolean,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("can_report") val canReport: Boolean,
    @SerializedName("can_see") val canSee: Boolean,
    @SerializedName("can_buy") val canBuy: Boolean,
    @SerializedName("can_tip") val canTip: Boolean,
    @SerializedName("can_pool") val canPool: Boolean,
    @SerializedName("accept_subscriptions") val acceptSubscriptions: Boolean,
    @SerializedName("reacted") var reacted: String?,
    @SerializedName("blocked") val blocked: Boolean,
    @SerializedName("owner") val owner: User,
    @SerializedName("reactions") val reactions: PostReaction? = null,
    @SerializedName("comments") val comments: PostComments? = null,
    @SerializedName("photos") val timelinePhotos: PostPhotos? = null,
    @SerializedName("audio_object") val audioObject: PostModelObject? = null,
    @SerializedName("gif_object") val gifObject: PostGif? = null,
    @SerializedName("video_object") val videoObject: PostVideo? = null,
    @SerializedName("meta") val crawlData: CrawlData? = null,
    @SerializedName("poll") val poll: PostPoll? = null,
    @SerializedName("fundraising") val fundraising: PostFundraising? = null,
    @SerializedName("schedule_post_at") val scheduledAt: LocalDateTime,
    @SerializedName("hashtags") val hashtags: List<String>? = null,
    @SerializedName("downloadable") val isDownloadable: Boolean = false,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("labels") val labels: List<PostCellLabelModel> = listOf(),
    @SerializedName("tags_release_forms") val tagsReleaseForms: List<AddonsTagReleaseForm>? = null,
    @SerializedName("expiring") val postExpiring: PostExpirationDate? = null
) : Parcelable, ScheduledEventObject {

    // Arguments are positional and must follow the primary constructor's order, while the reads
    // must follow writeToParcel's write order; a mismatch shifts every later read. The !! calls
    // throw NullPointerException if a non-null property comes back null, which can only happen
    // when the two sequences have drifted apart.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(PostEventObject::class.java.classLoader)!!,
        parcel.readParcelable(PostEventObject::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readParcelable(PostEventObject::class.java.classLoader)!!,
        parcel.let {
            // A 0 or 1 presence flag comes before the price, because a Parcel double has no null
            // value of its own.
            val flag = it.readInt()

            // For example, a price of 4.99 is stored as the int 1 followed by the double 4.99,
            // while a null price is stored as a single 0 with no double after it.
            if (flag == 0) {
                null
            } else {
                it.readDouble()
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable(PostEventObject::class.java.classLoader)!!,
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readParcelable(PostEventObject::class.java.classLoader),
        parcel.readSerializable() as LocalDateTime,
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.let {
            // Size-prefixed list of parcelables
            val size = it.readInt()
            // The size is the count that writeToParcel wrote; two labels give 2 followed by two
            // parcelables, and a count of 0 gives an empty list rather than null, because labels
            // is not nullable.
            val list = ArrayList<PostCellLabelModel>(size)
            for (i in 0 until size) {
                // Each entry is a non-null label written by writeParcelable, so !! only fails on a
                // corrupted or misaligned parcel.
                list.add(it.readParcelable(PostEventObject::class.java.classLoader)!!)
            }
            list
        },
        parcel.let {
            // The extra flag keeps null and empty apart: null is stored as a single 0, and an
            // empty list as 1 then a size of 0, so each comes back as it went in.
            if (it.readInt() == 0) {
                null
            } else {
                // Read only when the flag is non-zero; the loop then takes exactly this many form
                // entries.
                val size = it.readInt()
                val list = ArrayList<AddonsTagReleaseForm>(size)
                for (i in 0 until size) {
                    list.add(it.readParcelable(PostEventObject::class.java.classLoader)!!)
                }
                list
            }
        },
        parcel.readParcelable(PostEventObject::class.java.classLoader)
    )

    // Every write here is paired with a read in the private constructor, in the same position; a
    // new property must go at the same point in both, or all later values are read into the wrong
    // fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeString(shortUrl)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(originalContent)
        parcel.writeString(shortContent)
        // Booleans travel as ints 1 or 0, and the reader turns any non-zero value back into true.
        parcel.writeInt(if (birthday) 1 else 0)
        parcel.writeInt(if (pinned) 1 else 0)
        // createdAt and updatedAt are non-null, so the reader applies !! to them.
        parcel.writeParcelable(createdAt, flags)
        parcel.writeParcelable(updatedAt, flags)
        parcel.writeInt(if (isGif) 1 else 0)
        parcel.writeInt(if (isPhoto) 1 else 0)
        parcel.writeInt(if (isAudio) 1 else 0)
        parcel.writeInt(if (isImageBundle) 1 else 0)
        // The cover may be null; writeParcelable stores a null marker, and the reader accepts null
        // here without !!.
        parcel.writeParcelable(imageBundleCover, flags)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (beenLive) 1 else 0)
        parcel.writeDouble(totalTips)
        parcel.writeParcelable(privacy, flags)

        // The written form matches the flag-then-value read in the constructor.
        postPrice.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }

        parcel.writeInt(if (isBought) 1 else 0)
        parcel.writeInt(if (canComment) 1 else 0)
        parcel.writeInt(if (canLike) 1 else 0)
        parcel.writeInt(if (canReact) 1 else 0)
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeInt(if (canReport) 1 else 0)
        parcel.writeInt(if (canSee) 1 else 0)
        parcel.writeInt(if (canBuy) 1 else 0)
        parcel.writeInt(if (canTip) 1 else 0)
        parcel.writeInt(if (canPool) 1 else 0)
        parcel.writeInt(if (acceptSubscriptions) 1 else 0)
        // reacted is nullable, and readString returns null for a null that writeString stored.
        parcel.writeString(reacted)
        parcel.writeInt(if (blocked) 1 else 0)
        // owner is the one non-null parcelable in this run, so only its read uses !!; the nested
        // objects after it may be null.
        parcel.writeParcelable(owner, flags)
        parcel.writeParcelable(reactions, flags)
        parcel.writeParcelable(comments, flags)
        parcel.writeParcelable(timelinePhotos, flags)
        parcel.writeParcelable(audioObject, flags)
        parcel.writeParcelable(gifObject, flags)
        parcel.writeParcelable(videoObject, flags)
        parcel.writeParcelable(crawlData, flags)
        parcel.writeParcelable(poll, flags)
        parcel.writeParcelable(fundraising, flags)
        // scheduledAt goes through Java serialization, and the reader casts the result straight
        // back to LocalDateTime.
        parcel.writeSerializable(scheduledAt)
        // A null hashtag list stays null, because createStringArrayList returns null for a list
        // that writeStringList stored as null.
        parcel.writeStringList(hashtags)
        parcel.writeInt(if (isDownloadable) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)

        // Only a count is needed in front of the labels, with no presence flag, because labels
        // cannot be null.
        parcel.writeInt(labels.size)
        for (label in labels) {
            parcel.writeParcelable(label, flags)
        }

        // The tags list gets a presence flag and then a count, which gives the 0 / 1+size form the
        // constructor expects.
        tagsReleaseForms.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (form in it) {
                    parcel.writeParcelable(form, flags)
                }
            }
        }

        // This is the last value written and must stay the last argument read.
        parcel.writeParcelable(postExpiring, flags)
    }

    // Returns 0 because none of the written content contains file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Two posts are equal only when all constructor properties match; nested models, lists and the
    // LocalDateTime are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostEventObject) return false

        if (id != other.id) return false
        if (slug != other.slug) return false
        if (shortUrl != other.shortUrl) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (originalContent != other.originalContent) return false
        if (shortContent != other.shortContent) return false
        if (birthday != other.birthday) return false
        if (pinned != other.pinned) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (isGif != other.isGif) return false
        if (isPhoto != other.isPhoto) return false
        if (isAudio != other.isAudio) return false
        if (isImageBundle != other.isImageBundle) return false
        if (imageBundleCover != other.imageBundleCover) return false
        if (isVideo != other.isVideo) return false
        if (isLive != other.isLive) return false
        if (beenLive != other.beenLive) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0; this
        // matches Double.hashCode in hashCode below, keeping equal objects on equal hashes.
        if (totalTips.compareTo(other.totalTips) != 0) return false
        if (privacy != other.privacy) return false
        // postPrice is a nullable boxed Double, so != calls equals and treats two nulls as equal.
        if (postPrice != other.postPrice) return false
        if (isBought != other.isBought) return false
        if (canComment != other.canComment) return false
        if (canLike != other.canLike) return false
        if (canReact != other.canReact) return false
        if (canDelete != other.canDelete) return false
        if (canEdit != other.canEdit) return false
        if (canReport != other.canReport) return false
        if (canSee != other.canSee) return false
        if (canBuy != other.canBuy) return false
        if (canTip != other.canTip) return false
        if (canPool != other.canPool) return false
        if (acceptSubscriptions != other.acceptSubscriptions) return false
        // Since reacted is a var, changing it changes both equals and hashCode; a post held in a
        // HashSet or used as a HashMap key must not have it changed.
        if (reacted != other.reacted) return false
        if (blocked != other.blocked) return false
        if (owner != other.owner) return false
        if (reactions != other.reactions) return false
        if (comments != other.comments) return false
        if (timelinePhotos != other.timelinePhotos) return false
        if (audioObject != other.audioObject) return false
        if (gifObject != other.gifObject) return false
        if (videoObject != other.videoObject) return false
        if (crawlData != other.crawlData) return false
        if (poll != other.poll) return false
        if (fundraising != other.fundraising) return false
        if (scheduledAt != other.scheduledAt) return false
        if (hashtags != other.hashtags) return false
        if (isDownloadable != other.isDownloadable) return false
        if (isNew != other.isNew) return false
        if (labels != other.labels) return false
        if (tagsReleaseForms != other.tagsReleaseForms) return false
        if (postExpiring != other.postExpiring) return false

        return true
    }

    // The hash folds in each property that equals compares, in the same order: result = 31 *
    // result + fieldHash. With id and slug, for example, the value is 31 * h(id) + h(slug), and
    // each later field multiplies the running total by 31 again. A null field adds 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + shortUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + originalContent.hashCode()
        result = 31 * result + (shortContent?.hashCode() ?: 0)
        // Boolean.hashCode returns 1231 for true and 1237 for false, so each flag still shifts the
        // result.
        result = 31 * result + birthday.hashCode()
        result = 31 * result + pinned.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + isGif.hashCode()
        result = 31 * result + isPhoto.hashCode()
        result = 31 * result + isAudio.hashCode()
        result = 31 * result + isImageBundle.hashCode()
        // imageBundleCover can be null; Kotlin's hashCode extension on a nullable receiver returns
        // 0 for null, the same as the ?: 0 form used on the other lines.
        result = 31 * result + imageBundleCover.hashCode()
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + beenLive.hashCode()
        // This matches the compareTo check in equals, since both depend on the raw bits of the
        // double.
        result = 31 * result + totalTips.hashCode()
        result = 31 * result + privacy.hashCode()
        result = 31 * result + (postPrice?.hashCode() ?: 0)
        result = 31 * result + isBought.hashCode()
        result = 31 * result + canComment.hashCode()
        result = 31 * result + canLike.hashCode()
        result = 31 * result + canReact.hashCode()
        result = 31 * result + canDelete.hashCode()
        result = 31 * result + canEdit.hashCode()
        result = 31 * result + canReport.hashCode()
        result = 31 * result + canSee.hashCode()
        result = 31 * result + canBuy.hashCode()
        result = 31 * result + canTip.hashCode()
        result = 31 * result + canPool.hashCode()
        result = 31 * result + acceptSubscriptions.hashCode()
        result = 31 * result + (reacted?.hashCode() ?: 0)
        result = 31 * result + blocked.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + (reactions?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (timelinePhotos?.hashCode() ?: 0)
        result = 31 * result + (audioObject?.hashCode() ?: 0)
        result = 31 * result + (gifObject?.hashCode() ?: 0)
        result = 31 * result + (videoObject?.hashCode() ?: 0)
        result = 31 * result + (crawlData?.hashCode() ?: 0)
        result = 31 * result + (poll?.hashCode() ?: 0)
        result = 31 * result + (fundraising?.hashCode() ?: 0)
        result = 31 * result + scheduledAt.hashCode()
        result = 31 * result + (hashtags?.hashCode() ?: 0)
        result = 31 * result + isDownloadable.hashCode()
        result = 31 * result + isNew.hashCode()
        // labels is never null, so its list hash is used directly; an empty list still adds a
        // fixed value.
        result = 31 * result + labels.hashCode()
        result = 31 * result + (tagsReleaseForms?.hashCode() ?: 0)
        result = 31 * result + (postExpiring?.hashCode() ?: 0)
        return result
    }

    // Prints every property in declaration order, with nested objects using their own toString, so
    // the full post content and owner appear in the output.
    override fun toString(): String {
        return "PostEventObject(id=$id, " +
                "slug=$slug, " +
                "shortUrl=$shortUrl, " +
                "title=$title, " +
                "content=$content, " +
                "originalContent=$originalContent, " +
                "shortContent=$shortContent, " +
                "birthday=$birthday, " +
                "pinned=$pinned, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "isGif=$isGif, " +
                "isPhoto=$isPhoto, " +
                "isAudio=$isAudio, " +
                "isImageBundle=$isImageBundle, " +
                "imageBundleCover=$imageBundleCover, " +
                "isVideo=$isVideo, " +
                "isLive=$isLive, " +
                "beenLive=$beenLive, " +
                "totalTips=$totalTips, " +
                "privacy=$privacy, " +
                "postPrice=$postPrice, " +
                "isBought=$isBought, " +
                "canComment=$canComment, " +
                "canLike=$canLike, " +
                "canReact=$canReact, " +
                "canDelete=$canDelete, " +
                "canEdit=$canEdit, " +
                "canReport=$canReport, " +
                "canSee=$canSee, " +
                "canBuy=$canBuy, " +
                "canTip=$canTip, " +
                "canPool=$canPool, " +
                "acceptSubscriptions=$acceptSubscriptions, " +
                "reacted=$reacted, " +
                "blocked=$blocked, " +
                "owner=$owner, " +
                "reactions=$reactions, " +
                "comments=$comments, " +
                "timelinePhotos=$timelinePhotos, " +
                "audioObject=$audioObject, " +
                "gifObject=$gifObject, " +
                "videoObject=$videoObject, " +
                "crawlData=$crawlData, " +
                "poll=$poll, " +
                "fundraising=$fundraising, " +
                "scheduledAt=$scheduledAt, " +
                "hashtags=$hashtags, " +
                "isDownloadable=$isDownloadable, " +
                "isNew=$isNew, " +
                "labels=$labels, " +
                "tagsReleaseForms=$tagsReleaseForms, " +
                "postExpiring=$postExpiring)"
    }

    // createFromParcel hands the whole parcel to the private constructor, which does all the
    // reading; newArray returns an array of the requested size filled with nulls.
    class Creator : Parcelable.Creator<PostEventObject> {
        override fun createFromParcel(parcel: Parcel): PostEventObject {
            return PostEventObject(parcel)
        }

        override fun newArray(size: Int): Array<PostEventObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostEventObject> = Creator()
    }
}
