package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableReaction

/**
 * The post reactions screen's state: the reactions shown, the cursor of the next page, the
 * chosen reaction type and search text, the per-type counters with the "all" tab's text, and the
 * post (and its author) the reactions belong to.
 */
class ReactionsState {
    var reactions: List<DisplayableReaction> = emptyList()
    var hasMore: Boolean = true
    var nextCursor: String? = null
    var searchText: String = ""
    var filters: List<String> = emptyList()
    var reactionType: String? = null
    var counters: List<Any> = emptyList()
    var totalText: String = ""
    var postId: String? = null
    var authorId: String? = null
    var isLoading: Boolean = false
}
