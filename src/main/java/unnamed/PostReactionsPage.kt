package unnamed

import com.valvodor.loyalfanscreator.data.model.response.Reaction

/**
 * One page of a post's reactions, with the token of the page after it.
 */
data class PostReactionsPage(val reactions: List<Reaction>, val nextPageToken: String?)
