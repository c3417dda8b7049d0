package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ViewerItem(
    override val id: String,
    val userImageUrl: String?,
    val userName: String,
    val userSlug: String,
    val reactionsList: List<Any?>
) : ListItem(id), Parcelable {

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ViewerItem> =
            CreatorFactory(20) as Parcelable.Creator<ViewerItem>
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerItem) return false

        if (this.id != other.id) return false
        if (this.userImageUrl != other.userImageUrl) return false
        if (this.userName != other.userName) return false
        if (this.userSlug != other.userSlug) return false
        if (this.reactionsList != other.reactionsList) return false

        return true
    }

    /**
     * Hashes the same five fields that equals checks, with a null image url counted as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (userImageUrl?.hashCode() ?: 0)
        result = 31 * result + userName.hashCode()
        result = 31 * result + userSlug.hashCode()
        result = 31 * result + reactionsList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewerItem(id=$id, userImageUrl=$userImageUrl, userName=$userName, userSlug=$userSlug, reactionsList=$reactionsList)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order: id, image url, name, slug, then the reactions' count and the reactions. Reading
     * them back must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userImageUrl)
        dest.writeString(userName)
        dest.writeString(userSlug)
        // The count goes first so the reader knows how many follow. Every reaction is cast to
        // Parcelable, so a null or non-Parcelable element throws here.
        dest.writeInt(reactionsList.size)
        reactionsList.forEach { dest.writeParcelable(it as Parcelable, flags) }
    }


}
