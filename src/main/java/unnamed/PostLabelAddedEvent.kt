/*
 * Pairs a post's id with the label that the post was just added to.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class PostLabelAddedEvent(val postId: String, val postLabel: PostLabelModel)
