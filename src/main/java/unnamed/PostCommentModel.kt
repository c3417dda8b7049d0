/*
 * Carries one post comment with its author, reactions, timestamp, permission flags, nested replies
 * and optional image, and moves it through Android Parcels by hand. writeToParcel writes the
 * fields in one fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must always change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostCommentsImageModel
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import kotlinx.parcelize.parcelableCreator

data class PostCommentModel(
    val id: String,
    val comment: String,
    val userName: String,
    val userSlug: String,
    val userImageUrl: String?,
    val reactions: PostReaction,
    val reacted: String?,
    val createdAt: LocalDateTimeModel,
    val canDelete: Boolean,
    val canEdit: Boolean,
    val canReact: Boolean,
    val canReport: Boolean,
    val comments: CommentsModel,
    val image: PostCommentsImageModel?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCommentModel> = object : Parcelable.Creator<PostCommentModel> {
            // The !! on id, comment, userName, userSlug, reactions and createdAt throws
            // NullPointerException if the parcel holds null there; userImageUrl, reacted and image
            // may come back null.
            override fun createFromParcel(parcel: Parcel) = PostCommentModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), parcel.readParcelable(PostCommentModel::class.java.classLoader)!!,
                parcel.readString(), parcel.readParcelable(PostCommentModel::class.java.classLoader)!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcelableCreator<CommentsModel>().createFromParcel(parcel),
                parcel.readParcelable(PostCommentModel::class.java.classLoader)
            )

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<PostCommentModel>(size)
        }
    }

    override fun describeContents(): Int {
        // Zero flags no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(comment)
        parcel.writeString(userName)
        parcel.writeString(userSlug)
        parcel.writeString(userImageUrl)
        parcel.writeParcelable(reactions, flags)
        parcel.writeString(reacted)
        parcel.writeParcelable(createdAt, flags)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canEdit) 1 else 0)
        parcel.writeInt(if (canReact) 1 else 0)
        parcel.writeInt(if (canReport) 1 else 0)
        // Written inline with no class header, so the reader rebuilds it through
        // parcelableCreator<CommentsModel>() rather than readParcelable.
        comments.writeToParcel(parcel, flags)
        // A null image is written as a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(image, flags)
    }
}
