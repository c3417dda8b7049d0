/*
 * A page of reactions, a nullable token for the next page, and the post's reaction counters.
 */
package com.valvodor.loyalfanscreator.postlib.model.reactions

import com.valvodor.loyalfanscreator.postlib.response.PostReactionsCounters

data class ReactionsList(
    val reactions: List<Reaction>,
    val nextPageToken: String?,
    val counterReaction: PostReactionsCounters
)
