/*
 * Extension functions that return an updated copy of a PostModel after a live change: reactions,
 * tips, poll votes and comment counts, each either on the post or on one of its timeline photos.
 * Each function reads the current model, builds new lists or summaries, and returns the result of
 * copy(), leaving the receiver unmodified. The photo variants rebuild the whole photo list and
 * replace only the photo whose id matches. The reaction functions change the reacted field only
 * when userId equals currentUserId, so another user's event updates counts but not the current
 * user's own reaction.
 */
package com.valvodor.loyalfanscreator.postlib.model

import com.valvodor.loyalfanscreator.postlib.model.event.PostPollVoteEvent
import com.valvodor.loyalfanscreator.postlib.model.event.TipOnObjectEvent

fun PostModel.withNewReaction(reaction: String, currentUserId: String, userId: String): PostModel {
    // Reactions
    val currentPostReaction = this.reactions ?: PostReaction(0)
    val newSummary = arrayListOf<PostReactionSummary>()
    // The summary is rebuilt by bumping the matching type. For example, summary [like:2, love:1]
    // with reaction "love" becomes [like:2, love:2], and total 3 becomes 4.
    currentPostReaction.summary.forEach {
        if (it.type == reaction) {
            val newCount = it.count + 1
            val newSum = PostReactionSummary(it.type, newCount)
            newSummary.add(newSum)
        } else {
            newSummary.add(it)
        }
    }

    // A reaction type not already in the summary is appended at the end with count 1.
    var exist = false
    if (newSummary.isNotEmpty()) {
        newSummary.forEach {
            if (it.type == reaction) {
                exist = true
            }
        }
    }

    if (!exist)
        newSummary.add(PostReactionSummary(reaction, 1))

    // reacted becomes the new reaction only for the current user's own event; otherwise the
    // earlier value is kept.
    val newReaction = if (userId == currentUserId) reaction else this.reacted
    return this.copy(reactions = PostReaction(currentPostReaction.total + 1, newSummary), reacted = newReaction)
}

fun PostModel.withNewReactionOnPhoto(reaction: String, photoId: String, currentUserId: String, userId: String): PostModel {
    val photos = arrayListOf<PostPhoto>()
    // When timelinePhotos is null, the loop adds nothing and the result is an empty PostPhotos
    // with count 0 rather than null.
    this.timelinePhotos?.photos?.forEach { photo ->
        if (photo.id == photoId) {
            // The per-photo count update is delegated to the reactions' own withNewReaction; only
            // the matching photo is replaced.
            val newReactions = photo.reactions.withNewReaction(reaction)
            val newReaction = if (userId == currentUserId) reaction else photo.reacted
            val newPhoto = photo.copy(reactions = newReactions, reacted = newReaction)
            photos.add(newPhoto)
        } else {
            photos.add(photo)
        }
    }

    // The photo count is set from the rebuilt list's size, not from the previous count.
    val newPhotos = PostPhotos(photos.size, photos)
    return this.copy(timelinePhotos = newPhotos)
}

fun PostModel.withNewTip(event: TipOnObjectEvent): PostModel {
    // The tip event carries totals, so values are overwritten, not incremented. raised is set only
    // when the post already has fundraising.
    val fundraising = this.fundraising?.copy(raised = event.totalGross)
    return this.copy(
        totalTips = event.totalTips,
        fundraising = fundraising
    )

}

/**
 * The photo's totalTips takes the event's value, while the post's own totalTips is left unchanged.
 * Fundraising is updated the same way as in withNewTip.
 */
fun PostModel.withNewTipOnPhoto(event: TipOnObjectEvent): PostModel {
    val photos = arrayListOf<PostPhoto>()
    this.timelinePhotos?.photos?.forEach {
        if (it.id == event.objectId) {
            val newPhoto = it.copy(totalTips = event.totalTips)
            photos.add(newPhoto)
        } else {
            photos.add(it)
        }
    }
    val newPhotos = PostPhotos(photos.size, photos)
    val fundraising = this.fundraising?.copy(raised = event.totalGross)
    return this.copy(timelinePhotos = newPhotos, fundraising = fundraising)
}

fun PostModel.withOwnPollVote(optionId: String): PostModel {
    val newOption = arrayListOf<PostPollOption>()
    // Only the voted flags change here; vote counts are left for withNewPollVote. When poll is
    // null, the result keeps poll null.
    this.poll?.pollOptions?.forEach {
        if (it.id == optionId) {
            val newons = it.copy(voted = true)
            newOption.add(newons)
        } else {
            newOption.add(it)
        }
    }
    val poll = this.poll?.copy(voted = true, pollOptions = newOption)
    return this.copy(poll = poll)
}

fun PostModel.withNewPollVote(event: PostPollVoteEvent): PostModel {
    val newOption = arrayListOf<PostPollOption>()
    // Each local option takes its vote count from the event option with the same id. An option
    // absent from the event gets 0, and event options with no local match are ignored.
    this.poll?.pollOptions?.forEach { option ->
        val newEvent = event.poll.pollOptions.firstOrNull { it.id == option.id }
        val newons = option.copy(votes = newEvent?.votes ?: 0)
        newOption.add(newons)
    }

    // totalVotes comes from the event's total, not from a sum over the options.
    val poll = this.poll?.copy(totalVotes = event.poll.totalVotes, pollOptions = newOption)
    return this.copy(poll = poll)
}

fun PostModel.withNewComment(): PostModel {
    val currentComment = this.comments
    // A missing comments object counts as 0, so the first comment yields PostComments(total = 1).
    val newComments = (currentComment?.total ?: 0) + 1
    return this.copy(comments = currentComment?.copy(total = newComments) ?: PostComments(total = newComments))
}

fun PostModel.withNewComments(newComments: List<PostComment>): PostModel {
    val currentComment = this.comments
    // The batch size is added to the current total. A fresh PostComments is built with only total
    // set, so other fields of the old object are not carried over.
    val total = newComments.size + (currentComment?.total ?: 0)
    return this.copy(comments = PostComments(total = total))
}

fun PostModel.withDeleteComment(): PostModel {
    val currentComment = this.comments
    // Null comments are treated as 1, so deleting then yields total 0.
    val newComments = (currentComment?.total ?: 1) - 1
    return this.copy(comments = currentComment?.copy(total = newComments) ?: PostComments(total = newComments))
}

fun PostModel.withNewCommentOnPhoto(photoId: String): PostModel {
    val photos = arrayListOf<PostPhoto>()
    this.timelinePhotos?.photos?.forEach { photo ->
        if (photo.id == photoId) {
            // Only the matching photo's comment total changes; other photos are copied as they
            // are.
            val newComments = photo.comments.total.plus(1)
            val newPhoto = photo.copy(comments = photo.comments.copy(total = newComments))
            photos.add(newPhoto)
        } else {
            photos.add(photo)
        }
    }

    val newPhotos = PostPhotos(photos.size, photos)
    return this.copy(timelinePhotos = newPhotos)
}

fun PostModel.withDeleteCommentOnPhoto(photoId: String): PostModel {
    val photos = arrayListOf<PostPhoto>()
    this.timelinePhotos?.photos?.forEach { photo ->
        if (photo.id == photoId) {
            val newComments = photo.comments.total.minus(1)
            val newPhoto = photo.copy(comments = photo.comments.copy(total = newComments))
            photos.add(newPhoto)
        } else {
            photos.add(photo)
        }
    }

    val newPhotos = PostPhotos(photos.size, photos)
    return this.copy(timelinePhotos = newPhotos)
}

/**
 * Switches the user's reaction from oldReaction to newReaction. The total is unchanged because one
 * reaction is moved rather than added.
 */
fun PostModel.withChangeReaction(newReaction: String, oldReaction: String, currentUserId: String, userId: String): PostModel {
    // Reactions
    val hasReaction = if (userId == currentUserId) newReaction else this.reacted

    val currentPostReaction = this.reactions ?: PostReaction(0)
    val newSummary = arrayListOf<PostReactionSummary>()
    currentPostReaction.summary.forEach {
        if (it.type == newReaction) {
            val newCount = it.count + 1
            val newSum = PostReactionSummary(newReaction, newCount)
            newSummary.add(newSum)
        } else if (it.type == oldReaction) {
            (it.count - 1).let { newCount ->
                if (newCount > 0) {
                    val newSum = PostReactionSummary(it.type, newCount)
                    newSummary.add(newSum)
                }
            }
        } else {
            newSummary.add(it)
        }
    }

    var exist = false
    if (newSummary.isNotEmpty()) {
        newSummary.forEach {
            if (it.type == newReaction) {
                exist = true
            }
        }
    }

    // The new type is appended with count 1 when it had no entry yet.
    if (!exist)
        newSummary.add(PostReactionSummary(newReaction, 1))

    return this.copy(reacted = hasReaction, reactions = PostReaction(currentPostReaction.total, newSummary))
}

fun PostModel.withChangeReactionOnPhoto(
    newReaction: String,
    oldReaction: String,
    photoId: String,
    currentUserId: String,
    userId: String
): PostModel {
    val photos = arrayListOf<PostPhoto>()
    this.timelinePhotos?.photos?.forEach { photo ->
        if (photo.id == photoId) {
            // The per-photo switch is delegated to withReactionChanged on the photo's reactions.
            val newReactions = photo.reactions.withReactionChanged(newReaction, oldReaction)
            val hasReaction = if (userId == currentUserId) newReaction else photo.reacted
            val newPhoto = photo.copy(reactions = newReactions, reacted = hasReaction)
            photos.add(newPhoto)
        } else {
            photos.add(photo)
        }
    }

    val newPhotos = PostPhotos(photos.size, photos)
    return this.copy(timelinePhotos = newPhotos)
}

fun PostModel.withDeleteReaction(reaction: String, currentUserId: String, userId: String): PostModel {
    // Reactions
    val hasReaction = if (userId != currentUserId) this.reacted else null

    val currentPostReaction = this.reactions ?: PostReaction(0)
    val newSummary = arrayListOf<PostReactionSummary>()
    currentPostReaction.summary.forEach {
        if (it.type == reaction) {
            val newCount = it.count - 1
            // An entry whose count drops to 0 is removed from the summary instead of being kept at
            // zero.
            if (newCount > 0) {
                val newSum = PostReactionSummary(it.type, newCount)
                newSummary.add(newSum)
            }
        } else {
            newSummary.add(it)
        }
    }

    // The total drops by one whether or not a matching summary entry was found.
    return this.copy (
        reacted = hasReaction, 
        reactions = PostReaction(currentPostReaction.total - 1, newSummary)
    )
}

fun PostModel.withDeleteReactionOnPhoto(
    reaction: String,
    photoId: String,
    currentUserId: String,
    userId: String
): PostModel {
    val photos = arrayListOf<PostPhoto>()
    this.timelinePhotos?.photos?.forEach { photo ->
        if (photo.id == photoId) {
            // Removal on the photo is delegated to withReactionRemoved. reacted is cleared only
            // for the current user, as in withDeleteReaction.
            val newReactions = photo.reactions.withReactionRemoved(reaction)
            val hasReaction = if (userId == currentUserId) null else photo.reacted
            val newPhoto = photo.copy(reactions = newReactions, reacted = hasReaction)
            photos.add(newPhoto)
        } else {
            photos.add(photo)
        }
    }

    val newPhotos = PostPhotos(photos.size, photos)
    return this.copy(timelinePhotos = newPhotos)
}
