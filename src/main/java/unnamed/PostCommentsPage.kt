package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComment

/**
 * One page of a post's comments as the post details screen merges it: the comments, the keys of the
 * newer page (page_token_newer, shown above) and of the older page (page_token, which the list's end
 * asks for), and whether the post's comments are disabled.
 */
data class PostCommentsPage(
    val comments: List<PostComment>,
    val nextPageKey: String?,
    val previousPageKey: String?,
    val commentsDisabled: Boolean
)
