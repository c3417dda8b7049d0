/*
 * Models one comment on a post with its author, reaction tally, the viewer's own reaction,
 * permission flags, nested replies and an optional image, mapped by Gson and Parcelable. The three
 * extension functions return updated copies after a reaction is added, switched or removed. They
 * adjust the per-type summary counts, and they change reacted only when the acting user is the
 * current user.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class PostComment(
    @SerializedName("uid") val id: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("user") val user: User,
    @SerializedName("reactions") val reactions: PostReaction,
    @SerializedName("reacted") val reacted: String?,
    @SerializedName("added_at") val createdAt: LocalDateTimeModel,
    @SerializedName("can_delete") val canDelete: Boolean,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("can_react") val canReact: Boolean,
    @SerializedName("can_report") val canReport: Boolean,
    @SerializedName("comments") val comments: PostComments,
    @SerializedName("image") val commentImage: PostCommentsImageModel?
) : Parcelable {
    /**
     * Reads in exactly the writeToParcel order. reactions and comments are stored inline without a
     * class header, so they are rebuilt through their CREATOR directly, while user and createdAt
     * go through readParcelable.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        comment = parcel.readString()!!,
        user = parcel.readParcelable(PostComment::class.java.classLoader)!!,
        reactions = PostReaction.CREATOR.createFromParcel(parcel),
        reacted = parcel.readString(),
        createdAt = parcel.readParcelable(PostComment::class.java.classLoader)!!,
        canDelete = parcel.readInt() != 0,
        canEdit = parcel.readInt() != 0,
        canReact = parcel.readInt() != 0,
        canReport = parcel.readInt() != 0,
        comments = PostComments.CREATOR.createFromParcel(parcel),
        commentImage = when (parcel.readInt()) {
            0 -> {
                null
            }

            else -> {
                PostCommentsImageModel.CREATOR.createFromParcel(parcel)
            }
        }

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(comment)
        dest.writeParcelable(user, flags)
        reactions.writeToParcel(dest, flags)
        dest.writeString(reacted)
        dest.writeParcelable(createdAt, flags)
        dest.writeInt(if (canDelete) 1 else 0)
        dest.writeInt(if (canEdit) 1 else 0)
        dest.writeInt(if (canReact) 1 else 0)
        dest.writeInt(if (canReport) 1 else 0)
        comments.writeToParcel(dest, flags)
        // Writes 1 and then the image when one is present, and otherwise only 0, matching the flag
        // the constructor reads.
        commentImage?.let {
            dest.writeInt(1)
            commentImage.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PostComment> {
        override fun createFromParcel(parcel: Parcel): PostComment {
            return PostComment(parcel)
        }

        override fun newArray(size: Int): Array<PostComment?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Counts a new reaction: total rises by one, and the matching summary entry rises by one or a new
 * entry with count 1 is appended. For example, total 3 with [like:3] and reaction love gives total
 * 4 with [like:3, love:1].
 */
fun PostComment.withNewReaction(
    currentUserId: String,
    userId: String,
    reaction: String
): PostComment {
    val reacted = if (userId == currentUserId) reaction else this.reacted
    val summary: MutableList<PostReactionSummary> = arrayListOf()
    reactions.summary.forEach { oldSummary ->
        summary += if (oldSummary.type == reaction) {
            PostReactionSummary(oldSummary.type, oldSummary.count + 1)
        } else {
            oldSummary
        }
    }
    if (!summary.any { it.type == reaction }) {
        summary += PostReactionSummary(reaction, 1)
    }
    return copy(
        reactions = PostReaction(total = reactions.total + 1, summary = summary),
        reacted = reacted
    )
}

/**
 * Moves one reaction from oldReaction to newReaction, so total is unchanged. The old type loses
 * one count, and its entry is dropped through continue when it was at 1. For example, [like:1,
 * love:2] switching like to love gives [love:3].
 */
fun PostComment.withReactionChanged(
    currentUserId: String,
    userId: String,
    newReaction: String,
    oldReaction: String
): PostComment {
    val summary: MutableList<PostReactionSummary> = arrayListOf()
    for (oldSummary in reactions.summary) {
        summary += when (oldSummary.type) {
            oldReaction -> {
                if (oldSummary.count > 1) {
                    oldSummary.copy(count = oldSummary.count - 1)
                } else {
                    continue
                }
            }
            newReaction -> {
                oldSummary.copy(count = oldSummary.count + 1)
            }
            else -> {
                oldSummary.copy()
            }
        }
    }
    // Appends the new type when it had no entry, so [like:2] switching like to wow gives [like:1,
    // wow:1].
    if (!summary.any { it.type == newReaction }) {
        summary += PostReactionSummary(newReaction, 1)
    }
    return if (currentUserId == userId) {
        // set the current user's reaction on the comment
        copy(reactions = PostReaction(reactions.total, summary), reacted = newReaction)
    } else {
        copy(reactions = PostReaction(reactions.total, summary))
    }
}

/**
 * Undoes one reaction: total drops by one, and the matching entry loses one count or disappears
 * when it was at 1. For example, [like:1, love:2] with like removed gives [love:2]. Only the
 * current user's own removal clears reacted.
 */
fun PostComment.withReactionRemoved(currentUserId: String, userId: String, reaction: String): PostComment {
    val summary: MutableList<PostReactionSummary> = arrayListOf()
    val total = reactions.total - 1
    reactions.summary.forEach { oldSummary ->
        if (oldSummary.type == reaction) {
            if (oldSummary.count > 1) {
                summary += oldSummary.copy(count = oldSummary.count - 1)
            }
        } else {
            summary += oldSummary.copy()
        }
    }
    return if (currentUserId == userId) {
        // remove reaction from comment from current user
        copy(reactions = PostReaction(total, summary), reacted = null)
    } else {
        copy(reactions = PostReaction(total, summary))
    }
}
