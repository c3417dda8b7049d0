/*
 * Holds one image store entry, filled by Gson from the JSON keys named in the annotations, and
 * lets it pass between Android components as a Parcelable. writeToParcel flattens every field in
 * declaration order, and the CREATOR companion reads them back in that same order into the
 * positional constructor. The write sequence, the read sequence and the constructor's parameter
 * order must therefore stay in lockstep. Nested photos and owner are written inline through their
 * own writers and creators. A top-level extension turns post photos into the ImageStorePhotos
 * shape this item holds.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Copies the post's total as is and rebuilds each photo as a new ImageModel from its medium and
 * original sizes, with the thumbnail set to the medium image. A photo with medium X and original Y
 * yields thumbnail X, medium X and original Y, and an empty photo list gives an empty list with
 * the same total.
 */
fun PostPhotos.toImageStorePhotos(): ImageStorePhotos =
    ImageStorePhotos(this.total, this.photos.map { ImageModel(medium = it.images.medium, original = it.images.original).apply { thumbnail = it.images.medium } })

/**
 * Only uid has neither a default nor a nullable type; every other field may be null, and the
 * parcel format below records that absence field by field.
 */
data class ImageStoreItem(
    @SerializedName("uid")
    val uid: String,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("clean_content")
    val cleanContent: String? = null,

    @SerializedName("short_url")
    val shortUrl: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("old_price")
    val oldPrice: Double? = null,

    @SerializedName("discount_percent")
    val discountPercent: Int? = null,

    @SerializedName("discount_expire_at")
    val discountExpireAt: LocalDateTimeModel? = null,

    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel? = null,

    @SerializedName("updated_at")
    val updatedAt: LocalDateTimeModel? = null,

    @SerializedName("is_draft")
    val isDraft: Boolean? = null,

    @SerializedName("is_new")
    val isNew: Boolean? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("status_label")
    val statusLabel: String? = null,

    @SerializedName("series")
    val series: Boolean? = null,

    @SerializedName("bundle")
    val bundle: Boolean? = null,

    @SerializedName("pinned")
    val pinned: Boolean? = null,

    @SerializedName("image")
    val image: ImageModel? = null,

    @SerializedName("cover")
    val cover: ImageModel? = null,

    @SerializedName("photos")
    val photos: ImageStorePhotos? = null,

    @SerializedName("episodes_viewed")
    val episodesViewed: Int? = null,

    @SerializedName("episodes_count")
    val episodesCount: Int? = null,

    @SerializedName("hashtags")
    val hashtags: List<String>? = null,

    @SerializedName("bookmarked")
    val bookmarked: Boolean? = null,

    @SerializedName("can_delete")
    val canDelete: Boolean? = null,

    @SerializedName("can_edit")
    val canEdit: Boolean? = null,

    @SerializedName("video")
    val video: Boolean? = null,

    @SerializedName("audio")
    val audio: Boolean? = null,

    @SerializedName("owner")
    val owner: ImageStoreOwner? = null,

    @SerializedName("tags_release_forms")
    val tagsReleaseForms: List<AddonsTagReleaseForm>? = null,

    @SerializedName("schedule_post_at")
    val scheduledAt: LocalDateTime? = null,

    ) : Parcelable {

    // Nothing here writes file descriptors, so the content flags are 0.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString records a null itself and readString
        // returns it.
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(cleanContent)
        parcel.writeString(shortUrl)
        parcel.writeString(slug)
        // For example, a price of 9.5 writes the int 1 and then the double 9.5, while a null price
        // writes only 0, so the reader stops after that 0 without reading a double.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(oldPrice)
        }
        if (discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent)
        }
        // writeParcelable stores the class name, and a null writes a marker that readParcelable
        // turns back into null, so these fields need no separate flag.
        parcel.writeParcelable(discountExpireAt, flags)
        parcel.writeParcelable(createdAt, flags)
        parcel.writeParcelable(updatedAt, flags)
        // Booleans take two ints, the presence flag and then 1 for true or 0 for false: isDraft
        // false writes 1, 0, and null writes just 0.
        if (isDraft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDraft) 1 else 0)
        }
        if (isNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNew) 1 else 0)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(statusLabel)
        if (series == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (series) 1 else 0)
        }
        if (bundle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bundle) 1 else 0)
        }
        if (pinned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pinned) 1 else 0)
        }
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(cover, flags)
        // Photos are written inline without a class name, so the reader has to call
        // ImageStorePhotos.CREATOR directly at this same position; switching to writeParcelable
        // here would mean using readParcelable on the other side.
        if (photos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photos.writeToParcel(parcel, flags)
        }
        if (episodesViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodesViewed)
        }
        if (episodesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodesCount)
        }
        // writeStringList handles a null list on its own, and createStringArrayList returns null
        // for it.
        parcel.writeStringList(hashtags)
        if (bookmarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bookmarked) 1 else 0)
        }
        if (canDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canDelete) 1 else 0)
        }
        if (canEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canEdit) 1 else 0)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (video) 1 else 0)
        }
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (audio) 1 else 0)
        }
        // Like photos, owner is written inline after its flag and read back through
        // ImageStoreOwner.CREATOR.
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        // Forms are stored as the flag, the count and then each form with its class name: two
        // forms write 1, 2, form, form, and an empty list writes 1, 0, which reads back as an
        // empty list rather than null.
        if (tagsReleaseForms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagsReleaseForms.size)
            for (form in tagsReleaseForms) {
                parcel.writeParcelable(form, flags)
            }
        }
        // LocalDateTime is Serializable, so it goes through Java serialization; a null is written
        // as null and comes back as null through the nullable cast.
        parcel.writeSerializable(scheduledAt)
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
    // rebuild this class from a parcel.
    companion object CREATOR : Parcelable.Creator<ImageStoreItem> {
        /**
         * The suppression covers the cast of the list of nullable forms to a list of non-null
         * forms further down.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ImageStoreItem {
            // Arguments are positional, and each one consumes exactly what its writeToParcel
            // counterpart wrote. Kotlin evaluates them left to right, which keeps the reads in
            // order. The first string is asserted non-null because uid cannot be null.
            return ImageStoreItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ImageStoreItem::class.java.getClassLoader()),
                parcel.readParcelable(ImageStoreItem::class.java.getClassLoader()),
                parcel.readParcelable(ImageStoreItem::class.java.getClassLoader()),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readParcelable(ImageStoreItem::class.java.getClassLoader()),
                parcel.readParcelable(ImageStoreItem::class.java.getClassLoader()),
                if (parcel.readInt() == 0) null else ImageStorePhotos.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else ImageStoreOwner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<AddonsTagReleaseForm?>().apply {
                    // The count written before the forms sets how many readParcelable calls
                    // follow, each loading the form class through this class's loader.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(ImageStoreItem::class.java.classLoader))
                    }
                } as List<AddonsTagReleaseForm>,
                parcel.readSerializable() as LocalDateTime?,
            )
        }

        /**
         * Parcel uses this for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ImageStoreItem?> {
            return arrayOfNulls(size)
        }
    }
}
