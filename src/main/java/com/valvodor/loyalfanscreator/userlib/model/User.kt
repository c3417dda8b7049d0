/*
 * Holds one user's profile as a data class whose `@SerializedName` keys map its fields to JSON,
 * and whose companion lists column names for a "users" table. It is sent through Android `Parcel`s
 * by hand: `writeToParcel` writes the fields in a fixed order and `CREATOR.createFromParcel` reads
 * them back in that same order, so adding, removing or reordering a field means changing both
 * together. Each nullable non-string field goes out as an int presence flag (1 or 0), then the
 * value only when the flag is 1. Equality and hashing use only `uid`.
 */
package com.valvodor.loyalfanscreator.userlib.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class User(
    @SerializedName("uid")
    val uid : String,
    @SerializedName("name")
    var name: String,
    @SerializedName("user_type")
    val userType : String,
    @SerializedName("slug")
    val slug : String,
    @SerializedName("online_activity_at")
    val lastSeenAt: LocalDateTime,
    @SerializedName("studio_whitelabel")
    var fromStudio: Boolean,
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("is_online")
    var isOnline: Boolean,
    @SerializedName("blocked")
    var isBlocked: Boolean? = false,
    @SerializedName("block")
    var isBlock: Boolean? = false,
    var isLoggedIn: Boolean = false,
    @SerializedName("mute")
    var isMute: Boolean? = false,
    @SerializedName("_sortIndex")
    val sortIndex: Long? = -1,
    @SerializedName("profile_photo")
    val profilePhoto: ProfilePhoto? = null,
    @SerializedName("subscription_status")
    val subscriptionStatus: SubscriptionStatus? = null,
    @SerializedName("privacy_rules")
    var privacyRules: List<PrivacyRule>? = emptyList(),
    @SerializedName("cover_photo")
    var coverPhotoUrl: String? = null,
    @SerializedName("friend_groups")
    var friendGroups: List<FriendGroup>? = null,
    @SerializedName("block_status")
    var blockStatus: BlockStatus? = null,
    @SerializedName("friendship_status")
    var friendshipStatus: FriendshipStatus? = null
) : Parcelable {

    companion object {

        const val TABLE_NAME = "users"
        const val ID_COLUMN_NAME = "user_id"
        const val NAME_COLUMN_NAME = "name"
        const val USER_TYPE_COLUMN_NAME = "user_type"
        const val SLUG_COLUMN_NAME  = "slug"
        const val LAST_SEEN_COLUMN_NAME = "last_seen_date"
        const val IS_FROM_STUDIO_COLUMN_NAME = "from_studio"
        const val CATEGORY_COLUMN_NAME = "category"
        const val IS_ONLINE_COLUMN_NAME = "is_online"
        const val IS_LOGGED_IN_COLUMN_NAME = "is_logged_in"
        const val IS_BLOCKED_COLUMN_NAME = "is_blocked"
        const val IS_BLOCK_COLUMN_NAME = "is_block"
        const val IS_MUTE_COLUMN_NAME = "is_mute"
        const val PROFILE_PHOTO_COLUMN_NAME = "profile_photo"
        const val PRIVACY_RULES_COLUMN_NAME = "privacy_rules"
        const val COVER_PHOTO_COLUMN_NAME = "cover_photo"
        const val FRIEND_GROUPS_COLUMN_NAME = "friend_groups"
        const val BLOCK_STATUS_COLUMN_NAME = "block_status"
        const val FRIENDSHIP_STATUS_COLUMN_NAME = "friendship_status"
        /**
         * Only `isUserCreator` compares against this value.
         */
        private const val USER_TYPE_MODEL = "model"

        /**
         * Shared placeholder with uid "-1"; because `equals` checks only uid, it is equal to any
         * user from `createEmptyUserWithName`, whatever their names.
         */
        val NULL_OBJECT = User(uid="-1", name="", userType="", slug="", lastSeenAt= LocalDateTime.MIN, fromStudio = false, category = "", isOnline = false, profilePhoto = null, subscriptionStatus=null, privacyRules=emptyList(),coverPhotoUrl="", friendGroups=null, blockStatus=null, friendshipStatus=null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            // The first four strings are read with `!!`, so a parcel holding null there throws.
            // Nullable booleans use two ints: for example, `isBlocked = false` is written as 1
            // then 0, and read back as `1 != 0` (present), then `0 != 0`, which gives false.
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readInt()!=0,
                    parcel.readString(),
                    parcel.readInt()!=0,
                    if (parcel.readInt() != 0) parcel.readInt()!=0 else null,
                    if (parcel.readInt() != 0) parcel.readInt()!=0 else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcelableCreator<ProfilePhoto>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<SubscriptionStatus>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) ArrayList<PrivacyRule>().apply {
                        // Reads the element count first, then that many rules; the flag before it
                        // separates a null list (0) from an empty one (1 then count 0).
                        repeat(parcel.readInt()) { add(parcelableCreator<PrivacyRule>().createFromParcel(parcel)) }
                    } else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) ArrayList<FriendGroup>().apply {
                        // Elements are read with `FriendGroup.CREATOR`, so they must match what
                        // `FriendGroup.writeToParcel` produced.
                        repeat(parcel.readInt()) { add(FriendGroup.CREATOR.createFromParcel(parcel)) }
                    } else null,
                    if (parcel.readInt() != 0) BlockStatus.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) FriendshipStatus.CREATOR.createFromParcel(parcel) else null,
                )
            }

            // Part of the `Parcelable.Creator` contract; returns an array of `size` nulls.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the first eight fields are given, so the rest take their defaults, for example
         * `isBlocked` false, `sortIndex` -1 and `coverPhotoUrl` null, unlike `NULL_OBJECT`, which
         * sets it to "".
         */
        fun createEmptyUserWithName(username: String): User {
            return User("-1", username, "", "", LocalDateTime.MIN, false, "", false, )
        }
    }

    /**
     * Returns 0, which marks no special objects such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Users are identified by uid only
    override fun equals(other: Any?): Boolean {
        if (other !is User){
            return false
        }
        // Two users with the same uid but different names compare equal, so a set keeps only one
        // of them.
        return other.uid == uid
    }

    /**
     * Hashing the same uid that `equals` compares keeps equal users in the same hash bucket.
     */
    override fun hashCode(): Int {
        return uid.hashCode()
    }

    /**
     * True only for an exact, case-sensitive match of "model".
     */
    fun isUserCreator(): Boolean {
        return this.userType == USER_TYPE_MODEL
    }

    /**
     * Replaces the generated `toString` but still prints every property.
     */
    override fun toString(): String {
        return "User(uid=$uid, name=$name, userType=$userType, slug=$slug, lastSeenAt=$lastSeenAt, fromStudio=$fromStudio, category=$category, isOnline=$isOnline, isBlocked=$isBlocked, isBlock=$isBlock, isLoggedIn=$isLoggedIn, isMute=$isMute, sortIndex=$sortIndex, profilePhoto=$profilePhoto, subscriptionStatus=$subscriptionStatus, privacyRules=$privacyRules, coverPhotoUrl=$coverPhotoUrl, friendGroups=$friendGroups, blockStatus=$blockStatus, friendshipStatus=$friendshipStatus)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(name)
        dest.writeString(userType)
        dest.writeString(slug)
        // `LocalDateTime` is `Serializable`, which lets the reader cast `readSerializable()`
        // straight back to it.
        dest.writeSerializable(lastSeenAt)
        dest.writeInt(if (fromStudio) 1 else 0)
        // `writeString` accepts null, and `readString` returns it, so category needs no presence
        // flag.
        dest.writeString(category)
        dest.writeInt(if (isOnline) 1 else 0)
        if (isBlocked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBlocked!!) 1 else 0)
        }
        if (isBlock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBlock!!) 1 else 0)
        }
        dest.writeInt(if (isLoggedIn) 1 else 0)
        if (isMute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMute!!) 1 else 0)
        }
        // The default -1 is not null, so it is written as flag 1 followed by the long -1.
        if (sortIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sortIndex)
        }
        if (profilePhoto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag must come before the nested object's own fields, because the reader checks
            // it before calling `ProfilePhoto`'s creator.
            profilePhoto?.writeToParcel(dest, flags)
        }
        if (subscriptionStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscriptionStatus.writeToParcel(dest, flags)
        }
        if (privacyRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the size before the rules, because the reader's `repeat` needs the count up
            // front.
            dest.writeInt(privacyRules!!.size)
            for (rule in privacyRules!!) rule.writeToParcel(dest, flags)
        }
        // Like category, the cover URL can be null without a flag because `writeString` handles
        // null.
        dest.writeString(coverPhotoUrl)
        if (friendGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(friendGroups!!.size)
            for (group in friendGroups!!) group.writeToParcel(dest, flags)
        }
        if (blockStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            blockStatus?.writeToParcel(dest, flags)
        }
        // Last field written; it must also be the last field read in `createFromParcel`, or every
        // later read would be out of step.
        if (friendshipStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            friendshipStatus?.writeToParcel(dest, flags)
        }
    }
}
