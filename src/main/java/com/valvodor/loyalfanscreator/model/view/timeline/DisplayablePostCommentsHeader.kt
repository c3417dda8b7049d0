/*
 * Gathers a post's reactions, comments, share URL and a nullable reaction string for a comments
 * header.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction

data class DisplayablePostCommentsHeader(
    val reaction: String?,
    val reactions: PostReaction,
    val comments: PostComments,
    val shareUrl: String
)
