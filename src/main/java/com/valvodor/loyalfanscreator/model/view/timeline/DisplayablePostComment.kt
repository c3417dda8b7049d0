/*
 * Wraps a post comment with its nested replies, paging tokens and position flags for display in a
 * list.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import unnamed.ListItem

/**
 * The id is also passed to ListItem, and replies use this same type, so nesting can recurse to any
 * depth.
 */
data class DisplayablePostComment(
    override val id: String,
    val comment: PostComment,
    val replies: List<DisplayablePostComment> = emptyList(),
    val showReplies: Boolean = false,
    val showMoreToken: String? = null,
    val showPrevToken: String? = null,
    val isReply:Boolean = false,
    val isLastItem:Boolean = false,
    val isFirstItem:Boolean = false,
    val parentCommentId: String? = null
): ListItem(id)
