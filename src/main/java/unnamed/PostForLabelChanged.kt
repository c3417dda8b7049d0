package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

/**
 * Pairs a post id with the labels it belonged to, as the delete-post response returns them (post
 * counts and covers already updated); the labels screen replaces its rows with them.
 */
data class PostForLabelChanged(val postId: String, val labelsList: List<PostLabelModel>)
