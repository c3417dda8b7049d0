package com.valvodor.loyalfanscreator.postlib.model

/**
 * Adds one reaction from userId: total goes up by one, and that type's count goes up by one, or it
 * is appended with count 1. For example, [like:2] plus love gives [like:2, love:1]. reacted
 * changes only when userId is the current user.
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
 * Moves one reaction from oldReaction to newReaction, so the total stays the same. For example,
 * [like:2, love:1] changed from love to like gives [like:3].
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
                    // An entry whose count would reach zero is dropped from the summary rather
                    // than kept at zero.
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
    // The new type is appended with count 1 when no entry for it exists yet.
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

fun PostComment.withReactionRemoved(currentUserId: String, userId: String, reaction: String): PostComment {
    val summary: MutableList<PostReactionSummary> = arrayListOf()
    // The total always drops by one, whether or not a summary entry matches.
    val total = reactions.total - 1
    reactions.summary.forEach { oldSummary ->
        if (oldSummary.type == reaction) {
            // An entry with count 1 is removed rather than left at zero.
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
