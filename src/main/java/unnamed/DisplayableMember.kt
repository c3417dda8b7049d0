package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A [Parcelable] presentation model of a member for display in the UI.
 *
 * @property id         Unique identifier of the member.
 * @property name       The display name of the member.
 * @property slug       The slug or username identifier.
 * @property pictureUrl Optional URL to a profile picture.
 * @property isGuest    Indicates whether this member is a guest.
 * @property mute       Indicates whether the member is muted.
 * @property isSelected Indicates whether this member is currently selected.
 * @property hasNewMessage Whether this member has new messages.
 */
data class DisplayableMember(val id: String, val name: String, val slug: String, val pictureUrl: String?, val isGuest: Boolean, val fromRoomSlug: String? = null, val mute: Boolean = false, var isSelected: Boolean = false, var hasNewMessage: Boolean = false, val userMarkColor: Int = 0) : Parcelable {

    companion object {
        /**
         * Reusable instance representing an empty [DisplayableMember].
         *
         * All properties are set to empty or default values.
         */
        @JvmField
        val EMPTY =
                DisplayableMember(id = "", name = "", slug = "", pictureUrl = null, isGuest = false)

        /**
         * A mandatory [Parcelable.Creator] instance used by the Android framework
         * to instantiate this class from a [Parcel].
         *
         * Required for implementing [android.os.Parcelable].
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DisplayableMember> = ParcelableCreatorFactory(3) as Parcelable.Creator<DisplayableMember>
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares this object to another for equality.
     *
     * Two [DisplayableMember] instances are considered equal if their
     * [id] values match.
     *
     * @param other The object to compare.
     * @return `true` if the other object is a [DisplayableMember] with the same [id].
     */
    override fun equals(other: Any?): Boolean {
        // Only id counts. A null or other-typed value gives false. Members that differ in any
        // other field, including the mutable isSelected and hasNewMessage, are equal.
        if (other !is DisplayableMember? || other?.id != id) return false
        return true
    }

    /**
     * Returns a hash code value for this instance based on its [id].
     *
     * @return The hash code of the [id].
     */
    override fun hashCode(): Int {
        // This matches equals, so changing isSelected or hasNewMessage never moves an instance
        // within a hash set or map.
        return id.hashCode()
    }

    /**
     * Returns a string representation of this instance with all of its fields.
     *
     * @return A human-readable string representation of the object.
     */
    override fun toString(): String {
        // Every field is listed, so two equal members can print differently.
        return "DisplayableMember(" +
                "id=$id, " +
                "name=$name, " +
                "slug=$slug, " +
                "pictureUrl=$pictureUrl, " +
                "isGuest=$isGuest, " +
                "fromRoomSlug=$fromRoomSlug, " +
                "mute=$mute, " +
                "isSelected=$isSelected, " + "hasNewMessage=$hasNewMessage, " + "userMarkColor=$userMarkColor)"
    }

    /**
     * Flattens this object into a [Parcel].
     *
     * @param dest  The [Parcel] to write the object into.
     * @param flags Optional flags for marshalling behavior.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the parcel format, and CREATOR must read the same fields in the same
        // order. Booleans are written as 1 or 0, and null strings are written as null.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeString(pictureUrl)
        dest.writeInt(if (isGuest) 1 else 0)
        dest.writeString(fromRoomSlug)
        dest.writeInt(if (mute) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (hasNewMessage) 1 else 0)
        dest.writeInt(userMarkColor)
    }
}
